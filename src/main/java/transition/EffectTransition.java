package transition;

import effect.Effect;

/**
 * Applies the effects, in order, over the duration.
 */
public class EffectTransition extends Transition {
    public final Effect[] effects;

    public EffectTransition(Effect[] effects, int duration) {
        super(duration);
        this.effects = effects;
    }
}
