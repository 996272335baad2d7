package lib.ad.core.request;

/**
 * Requester tries items in this order.
 */
public enum Priority {
    FIRST,
    NORMAL,
    BACKUP
}
