/*
 * Registers a factory task for each of RxJava's four default schedulers with RxJavaPlugins when
 * this class is initialized, and keeps the scheduler returned for the io slot.
 */
package startup;

import java.util.concurrent.Callable;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.Scheduler;

import io.reactivex.internal.schedulers.TrampolineScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.internal.schedulers.SingleScheduler;

/**
 * Each holder class builds its service only when it is first touched, which happens in its
 * task's call(). JVM class initialization makes that happen once, even across threads.
 */
public final class StartupRegistry {
    /**
     * Set once in the static block, so it holds whatever scheduler RxJavaPlugins returns for the
     * io slot, including one supplied by an installed init handler.
     */
    public final static Scheduler io;

    public final static class ComputationHolder {
        public final static Scheduler instance = new ComputationScheduler();
    }

    public final static class SingleHolder {
        public final static Scheduler instance = new SingleScheduler();
    }

    public final static class NewThreadHolder {
        public final static Scheduler instance = new NewThreadScheduler();
    }

    public final static class IoHolder {
        public final static Scheduler instance = new IoScheduler();
    }

    static {
        // Registration order here is single, computation, io, new thread.
        RxJavaPlugins.initSingleScheduler(new SingleTask());
        RxJavaPlugins.initComputationScheduler(new ComputationTask());
        // Only IoTask's registration result is kept, as io.
        io = RxJavaPlugins.initIoScheduler(new IoTask());
        TrampolineScheduler trampoline = TrampolineScheduler.instance();
        TrampolineScheduler trampoline2 = TrampolineScheduler.instance();
        RxJavaPlugins.initNewThreadScheduler(new NewThreadTask());
    }

    /**
     * Repeated calls return the same instance, because the holder's field is static and final.
     */
    public final static class SingleTask implements Callable {
        @Override
        public final Object call() throws Exception {
            return SingleHolder.instance;
        }
    }

    public final static class ComputationTask implements Callable {
        @Override
        public final Object call() throws Exception {
            return ComputationHolder.instance;
        }
    }

    /**
     * Each call returns the one IoScheduler held in IoHolder.
     */
    public final static class IoTask implements Callable {
        @Override
        public final Object call() throws Exception {
            return IoHolder.instance;
        }
    }

    public final static class NewThreadTask implements Callable {
        @Override
        public final Object call() throws Exception {
            return NewThreadHolder.instance;
        }
    }
}
