/*
 * Runnable that detaches a TaskNode from its neighbours and then runs that node's task, holding
 * both only through weak references.
 */
package app.util2;

import java.lang.ref.WeakReference;

public class TaskNodeRemover implements Runnable {
    public final WeakReference<Runnable> taskRef;
    public final WeakReference<TaskNode> nodeRef;

    public TaskNodeRemover(WeakReference<Runnable> taskRef, WeakReference<TaskNode> nodeRef) {
        this.taskRef = taskRef;
        this.nodeRef = nodeRef;
    }

    @Override
    public void run() {
        Runnable task = taskRef.get();
        TaskNode node = nodeRef.get();

        // Unlinking happens under the node's lock before the task runs, and each step is skipped
        // if its reference has been cleared. Because prev and next are nulled, a second run leaves
        // the neighbours untouched.
        if (node != null) {
            node.lock.lock();
            try {
                if (node.prev != null) {
                    node.prev.next = node.next;
                }
                if (node.next != null) {
                    node.next.prev = node.prev;
                }
                node.prev = null;
                node.next = null;
            } finally {
                node.lock.unlock();
            }
        }

        if (task != null) {
            task.run();
        }
    }
}
