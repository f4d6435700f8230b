/*
 * A list of pending tasks used by ActivityBase and FragmentBase; the listeners add and remove
 * entries, and cancelAll stops and forgets all of them at once.
 */
package com.melveza.kios.framework;

import java.util.ArrayList;

/**
 * 界面上未完成的网络任务，ActivityBase 和 FragmentBase 共用
 */
class TaskList extends ArrayList<Task<?, ?>>
{
    /** 取消全部任务：已取消的任务不再回调 onPostExecute */
    void cancelAll()
    {
        for (Task<?, ?> task : this)
        {
            // Passing true also interrupts a task that is already running in the background.
            task.cancel(true);
        }
        // Cancelled tasks never remove themselves, so the list must be emptied here; otherwise the
        // listeners' emptiness check would stay false and the progress dialog would never close.
        clear();
    }
}
