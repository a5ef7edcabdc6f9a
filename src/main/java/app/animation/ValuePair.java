package app.animation;

/**
 * Two values that ComponentFactory.setPair overwrites together.
 */
public final class ValuePair<A, B> {
    public A first;
    public B second;
}
