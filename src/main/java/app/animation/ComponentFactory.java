/*
 * Supplies a PreferencesRepository built from an enable-preferences bucket, a preferences source
 * and a context, each read from its own provider on every get() call, so each call builds a new
 * repository. A second constructor instead keeps a ValuePair and a value: setPair fills the pair
 * and hands back that value. Which constructor ran decides which methods work, since each one
 * casts the fields to the types it expects.
 */
package app.animation;

import android.content.Context;

import prefs.ContextProvider;
import prefs.EnablePreferencesBucket;
import prefs.PreferencesRepository;
import prefs.PreferencesSource;

import javax.inject.Provider;

public final class ComponentFactory implements Provider {
	public final Object valueHolder;
	public Object contextProvider;
	public Object settingsProvider;

	public ComponentFactory(Provider bucketProvider, Provider sourceProvider, Provider appContextProvider) {
		valueHolder = bucketProvider;
		settingsProvider = sourceProvider;
		contextProvider = appContextProvider;
	}

	public ComponentFactory(Object value) {
		valueHolder = new ValuePair<>();
		contextProvider = value;
	}

	public final Object setPair(Object first, Object second) {
		ValuePair pair = (ValuePair) valueHolder;
		pair.first = first;
		pair.second = second;
		return contextProvider;
	}

	@Override
	public final Object get() {
		Object bucket = ((Provider) valueHolder).get();
		PreferencesSource source = (PreferencesSource) ((Provider) settingsProvider).get();
		Context context = ((ContextProvider) contextProvider).provideContext();
		return new PreferencesRepository((EnablePreferencesBucket) bucket, source, context);
	}
}
