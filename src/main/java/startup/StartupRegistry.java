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
 * Each Holder class builds its service only when it is first touched, which happens in its
 * provider's call(). JVM class initialization makes that happen once, even across threads.
 */
public final class StartupRegistry {
    public final static Scheduler registry;

    public final static class HolderOne {
        public final static Scheduler instance = new ComputationScheduler();
    }

    public final static class HolderTwo {
        public final static Scheduler instance = new SingleScheduler();
    }

    public final static class HolderThree {
        public final static Scheduler instance = new NewThreadScheduler();
    }

    public final static class HolderFour {
        public final static Scheduler instance = new IoScheduler();
    }

    static {
        // Registration order here is Two, One, Four, Three.
        RxJavaPlugins.initSingleScheduler(new ProviderTwo());
        RxJavaPlugins.initComputationScheduler(new ProviderOne());
        // Only ProviderFour's registration result is kept, as registry.
        registry = RxJavaPlugins.initIoScheduler(new ProviderFour());
        TrampolineScheduler flags = TrampolineScheduler.instance();
        TrampolineScheduler flags2 = TrampolineScheduler.instance();
        RxJavaPlugins.initNewThreadScheduler(new ProviderThree());
    }

    public final static class ProviderTwo implements Callable {
        @Override
        public final Object call() throws Exception {
            return HolderTwo.instance;
        }
    }

    public final static class ProviderOne implements Callable {
        @Override
        public final Object call() throws Exception {
            return HolderOne.instance;
        }
    }

    public final static class ProviderFour implements Callable {
        @Override
        public final Object call() throws Exception {
            return HolderFour.instance;
        }
    }

    public final static class ProviderThree implements Callable {
        @Override
        public final Object call() throws Exception {
            return HolderThree.instance;
        }
    }
}
