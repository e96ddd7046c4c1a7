/*
 * Lists the queue events: join, leave, failure, rematch and successful join.
 */
package net.raldenix.perry.common.practice.queue;

public enum QueueAction {
    JOIN,
    LEAVE,
    FAIL,
    REMATCH,
    JOIN_SUCCESS,
}
