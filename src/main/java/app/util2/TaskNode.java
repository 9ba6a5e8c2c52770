/*
 * Node of a doubly linked list of tasks whose links are guarded by a Lock. Its remover holds the
 * task and the node only weakly, so it keeps neither of them reachable.
 */
package app.util2;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;

public class TaskNode {
    public final Runnable task;
    public TaskNode prev;
    public TaskNode next;
    public Lock lock;
    public final TaskNodeRemover remover;

    public TaskNode(Lock lock, Runnable task) {
        this.task = task;
        this.lock = lock;
        this.remover = new TaskNodeRemover(
                new WeakReference<>(task),
                new WeakReference<>(this)
        );
    }
}
