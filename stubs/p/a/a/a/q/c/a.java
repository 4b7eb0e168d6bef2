// Stand-in for a library's AsyncTask under its shrunk name: hands on to android.os.AsyncTask.
package p.a.a.a.q.c;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public abstract class a<Params, Progress, Result> {
    public static final Executor o0 = AsyncTask.THREAD_POOL_EXECUTOR;

    public void b0() {
    }

    public abstract Result r(Params... params);

    public void X(Result result) {
    }

    @SafeVarargs
    public final void z(Executor executor, final Params... params) {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                b0();
            }

            @Override
            protected Result doInBackground(Void... voids) {
                return r(params);
            }

            @Override
            protected void onPostExecute(Result result) {
                X(result);
            }
        }.executeOnExecutor(executor);
    }
}
