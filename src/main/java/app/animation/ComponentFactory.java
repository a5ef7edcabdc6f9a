package app.animation;

import android.content.Context;

import prefs.ContextProvider;
import prefs.EnablePreferencesBucket;
import prefs.PreferencesRepository;
import prefs.PreferencesSource;

import javax.inject.Provider;

/**
 * Built in two shapes: three providers for get(), or a single value for setPair(). Each method
 * only works with its own constructor, because the casts fail otherwise.
 */
public final class ComponentFactory implements Provider {
	public final Object valueHolder;
	public Object contextProvider;
	public Object settingsProvider;

	public ComponentFactory(Provider p, Provider p1, Provider p2) {
		valueHolder = p;
		settingsProvider = p1;
		contextProvider = p2;
	}

	public ComponentFactory(Object p) {
		valueHolder = new ValuePair<>();
		contextProvider = p;
	}

	/**
	 * Overwrites both halves of the shared pair and hands back the value given to the constructor.
	 */
	public final Object setPair(Object p, Object p1) {
		ValuePair pair = (ValuePair) valueHolder;
		pair.first = p;
		pair.second = p1;
		return contextProvider;
	}

	@Override
	public final Object get() {
		// Every call builds a new PreferencesRepository. The third provider must also implement
		// ContextProvider.
		Object bucket = ((Provider) valueHolder).get();
		PreferencesSource source = (PreferencesSource) ((Provider) settingsProvider).get();
		Context context = ((ContextProvider) contextProvider).provideContext();
		return new PreferencesRepository((EnablePreferencesBucket) bucket, source, context);
	}
}
