/*
 * Exit menu with three items: reconnect and return home, close the session, or quit the app after
 * a yes/no dialog. While auto-accept is active and the server connection is alive, closing is
 * deferred. In that case canClose sends the server filters with all auto-accept groups disabled
 * and hands the close to HandlerAutoAccept, which shows a spinner and polls every 250 ms until
 * auto-accept reports off. It then calls CloseApp again with the check skipped. The pending close
 * type is kept in the static closeTypeTry across activity destruction so that onResume can restart
 * the wait.
 */
package com.telnelia.view.impl;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import app.ui.listeners.AutoAcceptKeyListener;

import com.telnelia.R;
import com.telnelia.filters.FilterManager;
import com.telnelia.filters.FilterUtils;
import com.telnelia.interfaces.IDialogFragmentContainer;
import com.telnelia.memory.impl.MemoryCommunicator;
import com.telnelia.model.impl.common.PacketNumbers;
import com.telnelia.network.impl.NetService;
import com.telnelia.network.impl.SocketWriter;
import com.telnelia.network.tx.models.TEmptyModel;
import com.telnelia.ui.activities.MessageActivity;
import com.telnelia.ui.fragments.dialogues.AbstractStyledDialogFragment;
import com.telnelia.ui.fragments.dialogues.YesNoDialogFragment;
import com.telnelia.view.AbstractEnableableItemsMenuActivity;
import com.telnelia.view.MTCAApplication;
import com.telnelia.view.impl.adapter.ArrayAdapterWithEnabledItems;

import java.io.Serializable;

/**
 * Открыть/Закрыть приложение.
 */
public class OpenCloseMenuActivity extends AbstractEnableableItemsMenuActivity implements IDialogFragmentContainer {

    /**
     * Used as the fragment tag for the quit confirmation dialog.
     */
    private static final String LOG_TAG = OpenCloseMenuActivity.class.getSimpleName();

    /**
     * Created when a close is deferred; after Stop it can stay set but detached, with a null
     * activity, which is why canClose replaces it in that case.
     */
    private HandlerAutoAccept hAutoAccept = null;
    /**
     * Static so that a pending close survives this activity being destroyed and recreated;
     * CloseApp resets it to NONE once the close goes ahead.
     */
    private static CloseType closeTypeTry = CloseType.NONE;

    @Override
    public AdapterView.OnItemClickListener getController() {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                switch (position) {
                    case 0:
                        // Item 0 reconnects and opens the home screen. Items 1 and 2 both go
                        // through the auto-accept check in CloseApp, item 2 only after
                        // confirmation reaches onDialogResult.
                        NetService.getConnectionManager().connect();
                        final Intent home = new Intent(OpenCloseMenuActivity.this, MainHomeActivity.class);
                        startActivity(home);
                        return;
                    case 1:
                        CloseApp(CloseType.CLOSE, true);
                        return;
                    case 2:
                        final Bundle extras = new Bundle();
                        extras.putInt(YesNoDialogFragment.KEY_MESSAGE_ID, R.string.are_you_shure_you_want_to_quit);
                        extras.putSerializable(AbstractStyledDialogFragment.KEY_DIALOG_ID, DialogIDs.CLOSE);
                        final YesNoDialogFragment df = new YesNoDialogFragment();
                        df.setArguments(extras);
                        df.show(getSupportFragmentManager(), LOG_TAG);
                        return;
                    default:
                        return;
                }
            }
        };
    }

    @Override
    public void onDialogResult(final Serializable id, final Serializable result) {
        // For the CLOSE dialog, any result other than NO quits the app with CLOSE_EXIT, keeping
        // the auto-accept check on.
        if (result == YesNoDialogFragment.YesNoEnum.NO) {
            return;
        }
        if (id == DialogIDs.CLOSE) {
            CloseApp(CloseType.CLOSE_EXIT, true);
        }
    }

    public enum DialogIDs { CLOSE }

    @Override
    public ArrayAdapterWithEnabledItems getArrayAdapterWithEnabledItems() {
        return getArrayAdapter(R.array.open_close);
    }

    @Override
    public int getTitleStringID() {
        return R.string.title_exit;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts a close that was deferred before destruction immediately, with a delay of 0,
        // unless a handler already exists.
        if ((closeTypeTry != CloseType.NONE) && (hAutoAccept == null)) {
            hAutoAccept = new HandlerAutoAccept(this);
            hAutoAccept.Push(closeTypeTry, 0L);
        }
    }
    @Override
    public void onDestroy() {
        // Reads the handler's closeType before Stop resets it to NONE; otherwise the pending close
        // would be lost.
        if (hAutoAccept != null) {
            closeTypeTry = hAutoAccept.closeType;
            hAutoAccept.Stop();
            hAutoAccept = null;
        }
        super.onDestroy();
    }

    private Boolean isAutoAcceptFilterEnabled() {
        // True only when auto-accept is on, from the filters or from the autotake state, and the
        // connection is alive; a timed-out connection therefore lets the close proceed at once.
        final boolean auto_accept = FilterUtils.isAutoAcceptEnabled(NetService.getFilterManager().getFilters())
                || NetService.getDataSubjects().getAutoAcceptState().isAutotakeActive();
        // the server connection counts as alive only if a ping-pong manager exists and has not timed out
        final boolean pp_alive = NetService.getPingPongManager() != null
                && !NetService.getPingPongManager().isDisconnectByServerTimeOut();
        return auto_accept && pp_alive;
    }

    private Boolean canClose(final CloseType closeType) {
        if (isAutoAcceptFilterEnabled() == true) {
            // Disables auto-accept on the server, then waits 1000 ms before the handler first
            // checks whether that took effect; returning false stops CloseApp for now.
            FilterManager.sendFilterToServer(FilterUtils.disableAllAutoAcceptGroups(NetService.getFilterManager().getFilters()));
            if (hAutoAccept == null || hAutoAccept.activity == null) {
                hAutoAccept = new HandlerAutoAccept(this);
            }
            hAutoAccept.Push(closeType, 1000L);
            return false;
        }
        return true;
    }
    public enum CloseType { NONE, CLOSE, CLOSE_EXIT };

    public static class HandlerAutoAccept extends Handler {

        private OpenCloseMenuActivity activity = null;
        private ProgressDialog pdAutoAccept = null;
        public final int WM_AutoAcceptCloseShowProgress = 55;
        public final int WM_AutoAcceptCheckState = 56;
        private CloseType closeType;

        public HandlerAutoAccept(final OpenCloseMenuActivity activity) {
            this.activity = activity;
        }

        /**
         * Stores the close type and schedules the first check after timeMs; onResume passes 0 and
         * canClose passes 1000.
         */
        private void Push(final CloseType closeType, final Long timeMs) {
            this.closeType = closeType;
            sendEmptyMessageDelayed(WM_AutoAcceptCloseShowProgress, timeMs);
        }

        /**
         * Cancels both pending message types and detaches from the activity, so any later message
         * is ignored by handleMessage.
         */
        private void Stop() {
            removeMessages(WM_AutoAcceptCloseShowProgress);
            removeMessages(WM_AutoAcceptCheckState);
            activity = null;
            if (pdAutoAccept != null) {
                pdAutoAccept.dismiss();
                pdAutoAccept.hide();
            }
            pdAutoAccept = null;
            closeType = closeType.NONE;

        }
        public boolean onDialogKey(final DialogInterface dialog, final int keyCode, final KeyEvent event) {
            // A back key that is not canceled stops the handler, abandoning the deferred close;
            // returning false does not consume the key.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.isCanceled() == false) {
                Stop();
            }
            return false;
        }

        @Override
        public void handleMessage(final Message msg) {
            // Nothing to do after Stop or when no close is pending.
            if ((activity == null) || (closeType == CloseType.NONE)) {
                return;
            }
            if (pdAutoAccept == null) {
                pdAutoAccept = new ProgressDialog(activity);
                pdAutoAccept.setTitle(R.string.auto_accept_disable_title);
                pdAutoAccept.setMessage(activity.getString(R.string.auto_accept_disable_text));
                pdAutoAccept.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                pdAutoAccept.setCanceledOnTouchOutside(false);
                pdAutoAccept.setOnKeyListener(new AutoAcceptKeyListener(this));
            }
            switch (msg.what) {
            // First check: if auto-accept is still on, show the spinner and start polling; if it
            // is already off, close at once.
            case WM_AutoAcceptCloseShowProgress:

                if (pdAutoAccept.isShowing() == false && activity.isAutoAcceptFilterEnabled() == true) {
                    pdAutoAccept.show();
                    sendEmptyMessageDelayed(WM_AutoAcceptCheckState, 250L);
                } else {
                    if (activity.isAutoAcceptFilterEnabled() != true) {
                        // Passing false skips canClose, which would otherwise resend the filters
                        // and defer again.
                        activity.CloseApp(closeType, false);
                    } else {
                        sendEmptyMessageDelayed(WM_AutoAcceptCheckState, 250L);
                    }
                }
                break;
            case WM_AutoAcceptCheckState:
                // Keeps polling while the spinner shows and auto-accept is on. Once auto-accept
                // turns off, the spinner is hidden and the close runs; if the spinner is no longer
                // showing, polling simply ends.
                if (pdAutoAccept.isShowing() == true && activity.isAutoAcceptFilterEnabled() == true) {
                    sendEmptyMessageDelayed(WM_AutoAcceptCheckState, 250L);
                } else {
                    if (pdAutoAccept.isShowing() == true && activity.isAutoAcceptFilterEnabled() != true) {
                        pdAutoAccept.hide();
                        activity.CloseApp(closeType, false);
                    }
                }
                break;
            default:
                break;
            }
            return;
        }
    };

    /**
     * With enableCheckAutotake true, the call goes through canClose and may be deferred; the
     * handler calls back with false. Once the close proceeds, the pending state is cleared and the
     * handler stopped.
     */
    private void CloseApp(final CloseType closeType, final boolean enableCheckAutotake) {
        if (enableCheckAutotake && canClose(closeType) == false) {
            return;
        }
        closeTypeTry = CloseType.NONE;
        if (hAutoAccept != null) {
            hAutoAccept.Stop();
        }
        if (closeType == CloseType.CLOSE) {
            // CLOSE queues an EXIT packet, disconnects and goes home; CLOSE_EXIT leaves through
            // MTCAApplication.exitApp.
            SocketWriter.addRequest(new TEmptyModel(PacketNumbers.EXIT));
            NetService.getConnectionManager().disconnect();
            final Intent mainActivity = new Intent(this, MainHomeActivity.class);
            startActivity(mainActivity);
        } else if (closeType == CloseType.CLOSE_EXIT) {
            if (MessageActivity.debugWaitShow) {
                MemoryCommunicator.set("DetectedMessageLost2", true);
            }
            MTCAApplication.exitApp(this, getServiceConnection().getServiceIntent());
        }
    }
}
