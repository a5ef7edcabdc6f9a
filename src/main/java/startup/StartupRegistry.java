package startup;

import java.util.concurrent.Callable;

import initializers.StartupInitializer;

import tokens.StartupToken;

import services.FeatureFlags;
import services.ServiceFour;
import services.ServiceOne;
import services.ServiceThree;
import services.ServiceTwo;

/**
 * Each Holder class builds its service only when it is first touched, which happens in its
 * provider's call(). JVM class initialization makes that happen once, even across threads.
 */
public final class StartupRegistry {
    public final static StartupToken registry;

    public final static class HolderOne {
        public final static ServiceOne instance = new ServiceOne();
    }

    public final static class HolderTwo {
        public final static ServiceTwo instance = new ServiceTwo();
    }

    public final static class HolderThree {
        public final static ServiceThree instance = new ServiceThree();
    }

    public final static class HolderFour {
        public final static ServiceFour instance = new ServiceFour();
    }

    static {
        // Registration order here is Two, One, Four, Three.
        StartupInitializer.register(new ProviderTwo());
        StartupInitializer.register(new ProviderOne());
        // Only ProviderFour's registration result is kept, as registry.
        registry = StartupInitializer.register(new ProviderFour());
        FeatureFlags flags = FeatureFlags.DEFAULT;
        FeatureFlags flags2 = FeatureFlags.DEFAULT;
        StartupInitializer.register(new ProviderThree());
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
