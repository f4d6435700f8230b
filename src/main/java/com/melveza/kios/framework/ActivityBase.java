/*
 * Activities built on this class register their network tasks through addTask and act as listener
 * for them. The first task start creates a shared progress dialog and shows it only when
 * progressDialogFlag is set. The dialog is closed and the flag cleared once the last tracked task
 * reports its result. checkTaskResult gives subclasses one place to turn RequestTask's result
 * array into success or failure, closing the dialog either way.
 */
package com.melveza.kios.framework;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import com.melveza.kios.framework.utils.AppTools;
import com.melveza.kios.framework.utils.CustomProgressDialog;
import com.melveza.kios.framework.utils.Utils;

/**
 * 界面基类：setContentViewResId → findWigetAndListener → initData，并管理网络任务和加载框
 */
public abstract class ActivityBase extends FragmentActivity implements View.OnClickListener, Task.TaskListener
{
    /** 为 true 时，任务开始时显示加载框 */
    protected boolean progressDialogFlag;

    /**
     * Created lazily on the first onPreExecute and then reused by every later task of this
     * activity.
     */
    protected CustomProgressDialog m_progressDialog;

    /**
     * Holds the tasks passed to addTask; onPostExecute removes each one as it finishes, and
     * cancelAllTasks empties the list.
     */
    private final TaskList m_tasks = new TaskList();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must run before findWigetAndListener, because getViewById looks views up in this layout
        // and finds nothing before it is set.
        setContentView(setContentViewResId());
        findWigetAndListener();
        initData();
    }

    protected abstract int setContentViewResId();

    protected abstract void findWigetAndListener();

    protected abstract void initData();

    /**
     * Empty default, so a subclass overrides it only when it registers this activity as a click
     * listener.
     */
    @Override
    public void onClick(View v)
    {
    }

    /**
     * Only tracks the task; the caller still has to execute it. A task that is executed without
     * being added is not counted, so the dialog can close while that task is still running.
     */
    public void addTask(Task<?, ?> task)
    {
        m_tasks.add(task);
    }

    public void cancelAllTasks()
    {
        m_tasks.cancelAll();
    }

    @Override
    public void onPreExecute(Task<?, ?> task)
    {
        // The dialog is created even when the flag is false, so a later task started with the flag
        // set can show the same instance.
        if (m_progressDialog == null)
        {
            m_progressDialog = Utils.getProgressDialog(this);
        }
        // The flag is read at each task start, so a task started after the flag was cleared runs
        // without a dialog.
        if (progressDialogFlag)
        {
            m_progressDialog.show();
        }
    }

    @Override
    public void onPostExecute(Task<?, ?> task, Object[] result)
    {
        // The task is removed first so the emptiness check counts only the others. With two
        // tracked tasks, the first to finish leaves one and the dialog stays open; the second
        // empties the list and the dialog closes.
        m_tasks.remove(task);
        if (m_tasks.isEmpty() && m_progressDialog != null && m_progressDialog.isShowing())
        {
            // Cleared so that the next task shows no dialog unless the caller sets the flag again.
            progressDialogFlag = false;
            m_progressDialog.dismiss();
        }
    }

    @Override
    public void onProgressUpdate(Task<?, ?> task, String... values)
    {
    }

    /**
     * 任务失败（无结果或异常）时返回 false，无网络时提示
     */
    public boolean checkTaskResult(Object[] result)
    {
        // Closes the dialog at once, whatever tasks are still tracked.
        progressDialogFlag = false;
        if (m_progressDialog != null)
        {
            m_progressDialog.dismiss();
        }
        // Matches RequestTask's convention that a failed request puts null or the caught exception
        // into result[0].
        if (result == null || result[0] == null || result[0] instanceof Exception)
        {
            // The toast appears only when the network check reports no connection; HTTP or parse
            // failures with a network present return false silently.
            if (!AppTools.netWorkJuder())
            {
                Toast.makeText(this, "网络不给力啊！", Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        return true;
    }

    /**
     * The cast is unchecked, so asking for the wrong view type throws ClassCastException at the
     * caller's assignment, not here.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getViewById(int id)
    {
        return (T) findViewById(id);
    }
}
