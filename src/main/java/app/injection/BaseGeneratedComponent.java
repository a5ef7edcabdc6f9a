package app.injection;

/**
 * Combines these interfaces into one component type with no methods of its own.
 */
public abstract class BaseGeneratedComponent implements hj.a_2, dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3, mj.a_2 {

}
