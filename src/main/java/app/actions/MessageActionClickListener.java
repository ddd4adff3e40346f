/*
 * Click handler for a message's action button: it marks the shown message delivered on a
 * computation thread, opens MainHomeActivity on the order for a "ShowOrder" action, and finishes
 * MessageActivity in every case.
 */
package app.actions;

import android.content.Intent;
import android.view.View;

import com.telnelia.storage.model.Message;
import com.telnelia.ui.activities.MessageActivity;
import com.telnelia.view.impl.MainHomeActivity;

import rx.Observable;
import rx.schedulers.Schedulers;

public final class MessageActionClickListener implements View.OnClickListener {

    public final MessageActivity activity;

    public MessageActionClickListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MessageActivity activity = this.activity;
        Message message = activity.message;
        if (message != null) {
            // MessageDeliveredAction runs off the main thread; the click does not wait for it
            // before finishing.
            Observable.just(message).subscribeOn(Schedulers.computation()).subscribe(MessageDeliveredAction.INSTANCE);
            // Only the exact string "ShowOrder" opens an order; a null or other action just closes
            // the screen.
            if (activity.message.getAction() != null && activity.message.getAction().equals("ShowOrder")) {
                Intent intent = new Intent(activity, MainHomeActivity.class);
                intent.putExtra("OrderFragment.KeyMyOrderID", activity.message.getOrderId());
                activity.startActivity(intent);
            }
        }
        activity.finish();
    }
}
