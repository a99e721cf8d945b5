package effect;

/**
 * An effect an EffectTransition applies to the picture.
 */
public interface Effect {
}
