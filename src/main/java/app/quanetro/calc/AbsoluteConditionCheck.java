/*
 * True only for conditions whose type is Condition.Type.Absolute. A null condition throws
 * NullPointerException.
 */
package app.quanetro.calc;

import com.telnelia.quanetro.model.conditions.Condition;

import rx.functions.Func1;

public final class AbsoluteConditionCheck implements Func1<Condition, Boolean> {
    public static final AbsoluteConditionCheck instance = new AbsoluteConditionCheck();

    @Override
    public Boolean call(Condition condition) {
        return condition.getType() == Condition.Type.Absolute;
    }
}
