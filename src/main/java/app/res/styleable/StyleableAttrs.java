/*
 * Holds one public table of twenty-three integer attribute ids in fixed declaration order; nothing
 * else is defined here.
 */
package app.res.styleable;

public final class StyleableAttrs {
    public static final int[] attributeIds = {16842766, 2130968691, 2130968692, 2130968711, 2130968935, 2130968947, 2130968973,
            2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130969046, 2130969056,
            2130969240, 2130969337, 2130969354, 2130969372, 2130969375, 2130969381, 2130969597};
}
