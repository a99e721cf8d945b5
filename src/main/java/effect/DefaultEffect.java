package effect;

/**
 * The plain effect: the picture as it is.
 */
public final class DefaultEffect implements Effect {
}
