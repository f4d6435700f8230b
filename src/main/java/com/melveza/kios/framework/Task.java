/*
 * An AsyncTask whose main-thread callbacks are all forwarded to one TaskListener, each call
 * passing the task itself, so a single listener can tell its tasks apart by identity or by getId.
 * Progress values are always strings. onPostExecute casts the result to Object[], so Result must
 * be an array of a reference type such as RequestTask's Object[]; a null result is passed on as
 * null.
 */
package com.melveza.kios.framework;

import android.os.AsyncTask;

/**
 * 带编号的异步任务：把执行前、进度和结果交给监听者
 */
public class Task<Params, Result> extends AsyncTask<Params, String, Result>
{
    /**
     * A free tag set by the caller; it defaults to 0 and nothing in this class reads it.
     */
    private int id;

    protected TaskListener listener;

    /**
     * The listener must not be null, because every callback dereferences it.
     */
    public Task(TaskListener listener)
    {
        this.listener = listener;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public int getId()
    {
        return id;
    }

    @Override
    protected Result doInBackground(Params... params)
    {
        // The base class does no work and returns null, which reaches the listener as a null
        // result; subclasses override this.
        return null;
    }

    @Override
    protected void onPreExecute()
    {
        listener.onPreExecute(this);
    }

    @Override
    protected void onPostExecute(Result result)
    {
        // The cast fails with ClassCastException for a non-array Result.
        listener.onPostExecute(this, (Object[]) result);
    }

    /**
     * AsyncTask calls this on the main thread after publishProgress, so the listener can touch
     * views.
     */
    @Override
    protected void onProgressUpdate(String... values)
    {
        listener.onProgressUpdate(this, values);
    }

    /**
     * AsyncTask invokes all three methods on the main thread.
     */
    public interface TaskListener
    {
        void onPreExecute(Task<?, ?> task);

        void onPostExecute(Task<?, ?> task, Object[] result);

        void onProgressUpdate(Task<?, ?> task, String... values);
    }
}
