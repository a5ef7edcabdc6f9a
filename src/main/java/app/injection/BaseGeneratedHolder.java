package app.injection;

/**
 * Base of ViewModelFactory, whose a() supplies the view model provider map.
 */
public abstract class BaseGeneratedHolder implements kj.c_2.a_2, mj.a_2 {

}
