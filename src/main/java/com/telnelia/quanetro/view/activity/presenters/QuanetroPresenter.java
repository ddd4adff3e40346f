/*
 * Runs the screen for one order: it loads the saved order, reacts to the shared subjects in
 * DataSubjects, and turns user actions into QuanetroAction emissions or into start and finish
 * requests made through the use cases. subscribe must run first, because it sets quanetroOrder and
 * dataSubjects, which the other public methods read. Start results pass through a
 * StartRequestSubscriber, whose onNext updates the view and then calls the subclass's extraAction.
 * Finish results pass through getFinishSubscriber. State is shared through the singleton instance,
 * the current quanetroOrder and the subjects, which cleanResources resets to null.
 */
package com.telnelia.quanetro.view.activity.presenters;

import com.telnelia.storage.model.Order;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.quanetro.interactor.IQuanetroUseCases;
import com.telnelia.quanetro.interactor.QuanetroUseCases;
import com.telnelia.quanetro.logs.Logr;
import com.telnelia.quanetro.model.QuanetroData;
import com.telnelia.quanetro.model.implementations.IQuanetroOrder;
import com.telnelia.quanetro.model.implementations.IQuanetroOrder.Status;
import com.telnelia.quanetro.model.implementations.QuanetroAction;
import com.telnelia.quanetro.model.implementations.QuanetroRecords;
import com.telnelia.quanetro.model.utils.IQuanetroOrderHandler;
import com.telnelia.quanetro.presenter.BasePresenter;
import com.telnelia.quanetro.view.BaseView;

import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

import rx.Completable;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.subscriptions.CompositeSubscription;

import static com.telnelia.quanetro.model.QuanetroData.ErrorType.SERVER;
import static com.telnelia.quanetro.model.QuanetroData.ErrorType.TIMEOUT;
import static com.telnelia.quanetro.model.implementations.IQuanetroOrder.Status.Active;
import static com.telnelia.quanetro.model.implementations.IQuanetroOrder.Status.Chosen;
import static com.telnelia.quanetro.model.implementations.IQuanetroOrder.Status.Finishing;
import static com.telnelia.quanetro.model.implementations.IQuanetroOrder.Status.NoOrder;
import static com.telnelia.quanetro.model.implementations.QuanetroAction.Action.CHEQUE;
import static com.telnelia.quanetro.model.implementations.QuanetroAction.Action.FINISH;
import static com.telnelia.quanetro.model.implementations.QuanetroAction.Action.PAUSE;
import static com.telnelia.quanetro.model.implementations.QuanetroAction.Action.RESUME;
import static com.telnelia.quanetro.model.implementations.QuanetroAction.Action.START;

public class QuanetroPresenter extends BasePresenter<QuanetroPresenter.IQuanetroView> {

	/**
	 * Created by the no-argument getInstance on first use and reset to null by clear(), so the
	 * next call builds a fresh presenter.
	 */
	private static QuanetroPresenter instance;

	private final IQuanetroUseCases useCases;

	/**
	 * Current order. It is replaced from the handler's saved order on each subscribe() and when a
	 * pending order is adopted, and it is read by start, finish, closeQuanetro and the
	 * subscribers.
	 */
	public IQuanetroOrder quanetroOrder;

	/**
	 * Filled by QuanetroPresenter_MembersInjector on the singleton path; the two-argument
	 * constructor sets it directly instead.
	 */
	@Inject public IQuanetroOrderHandler orderHandler;
	/**
	 * Assigned in subscribe(). checkedStartPause, cleanResources, closeQuanetro, finish and
	 * startQuanetroService dereference it, so they need subscribe() to have run first.
	 */
	private DataSubjects dataSubjects;

	/**
	 * Leaves orderHandler unset; it is filled in afterwards by member injection.
	 */
	private QuanetroPresenter() {
		this.useCases = new QuanetroUseCases();
	}

	/**
	 * Runs after setupActive finishes without error. A pending new order is not adopted while
	 * another order is active; the view only reports that one is already in progress.
	 */
	private void completeActiveOrderSetup(Order newOrder) {
		if (newOrder != null) getView().showAlreadyProcessingMessage();
	}

	/**
	 * On error the order is put back into Finishing, so the retry dialog and a later setupActive
	 * can resend the request. On success the resources are cleared and the UI is reset.
	 */
	private Subscriber<Integer> getFinishSubscriber() {
		return new Subscriber<Integer>() {
			@Override public void onCompleted() {

			}

			@Override public void onError(Throwable e) {
				orderHandler.setStatus(quanetroOrder, Status.Finishing);
				Logr.e(e);
				getView().closeProgress();
				getView().showRetryFinishDialog();
			}

			@Override public void onNext(Integer quanetroStatus) {
				cleanResources();
				getView().closeProgress();
				getView().showSentSuccessfullyMessage();
				getView().cleanUI();
			}
		};
	}

	/**
	 * Creates the shared presenter on first call and returns that same object until clear() drops
	 * it.
	 */
	public static QuanetroPresenter getInstance() {
		if (instance == null) instance = new QuanetroPresenter();
		return instance;
	}

	/**
	 * Builds a new presenter on every call with the given collaborators and leaves the shared
	 * instance untouched.
	 */
	public static QuanetroPresenter getInstance(IQuanetroUseCases useCases, IQuanetroOrderHandler orderHandler) {
		return new QuanetroPresenter(useCases, orderHandler);
	}

	/**
	 * Takes the pending new order and then pushes null, so the same order is not picked up again
	 * on the next subscribe.
	 */
	private Order getNewOrder(DataSubjects ds) {
		Order newOrder = ds.getNewQuanetroOrderSubject().getValue();
		ds.getNewQuanetroOrderSubject().onNext(null);
		return newOrder;
	}

	/**
	 * Used for start requests that the user begins or that are resubscribed. Unlike
	 * restoreQuanetro, it also marks the order Active once the service has started.
	 */
	private Subscriber<QuanetroData> getStartSubscriber() {
		return new StartRequestSubscriber() {
			@Override public void extraAction(QuanetroData data) {
				startQuanetroService(data);
				orderHandler.setStatus(quanetroOrder, Active);
			}
		};
	}

	public static class OrderIsUnavailableException extends RuntimeException {}

	/**
	 * Reached when setupActive found the order gone. The pending order is adopted if one arrived;
	 * otherwise the start failure is shown with an empty message.
	 */
	private void performActionsIfActiveOrderIsUnavailableOnServer(DataSubjects ds, CompositeSubscription subscriptions, Order newOrder) {
		if (newOrder != null) setupNewOrder(ds, subscriptions, newOrder);
		else proceedRequestQuanetroStartFail("");
	}

	/**
	 * Requests the start again for an order that is already Active but whose data was lost. The
	 * service is restarted without changing the order status.
	 */
	private Observable<QuanetroData> restoreQuanetro() {
		Logr.d("call --> restoreQuanetro");
		return startQuanetro(new StartRequestSubscriber() {
			@Override public void extraAction(QuanetroData data) {
				startQuanetroService(data);
			}
		});
	}

	/**
	 * The action runs only when the Completable is subscribed. For Active it reuses the cached
	 * QuanetroData if that has content, and otherwise blocks on a new start request. For Finishing
	 * it only shows the retry dialog, and any other status skips the switch.
	 */
	private Completable setupActive(DataSubjects ds, IQuanetroOrder activeQuanetroOrder) {
		return Completable.fromAction(new Action0() {
			@Override
			public void call() {
				switch (activeQuanetroOrder.getStatus()) {
					case Active:
						QuanetroData quanetroData = ds.getQuanetroDataSubject().getValue();
						// A non-empty cached result avoids a server request and restarts the
						// service straight from that data.
						if (quanetroData != null && !quanetroData.isEmpty())
							startQuanetro(quanetroData);
						else
							restoreQuanetro().toBlocking().first();
						break;
					case Finishing:
						getView().showRetryFinishDialog();
						break;
				}
                // Checks the field, not activeQuanetroOrder. The start subscriber may have
                // cleared the order, and the exception tells setupOrder to fall back.
                if (quanetroOrder.getStatus().equals(NoOrder)) throw new OrderIsUnavailableException();
			}
		});
	}

	/**
	 * Only true emissions reach the view; false values are filtered out.
	 */
	private void setupGpsDisabledObserver(DataSubjects ds, CompositeSubscription subscriptions) {
		subscriptions.add(
				ds.getGpsDisabledSubject()
				  .filter(disabled -> disabled)
				  .subscribe(disabled -> getView().showGPSDisabledMessage()));
	}

	/**
	 * Adopts the new order only when the current one is NoOrder or Chosen: old resources are
	 * cleared, a fresh order is built from the server order's id and description, then published
	 * and shown. For any other status the new order is dropped. In both cases the pending-order
	 * subject is reset to null.
	 */
	private void setupNewOrder(DataSubjects ds, CompositeSubscription subscriptions, Order newOrder) {
		switch (quanetroOrder.getStatus()) {
            case NoOrder:
            case Chosen:
                cleanResources();
                quanetroOrder = orderHandler.getNewOrder(newOrder.getId(), newOrder.getDescription());
                ds.getQuanetroOrderSubject().onNext(quanetroOrder);
                getView().toOrder();
		}
		ds.getNewQuanetroOrderSubject().onNext(null);
	}

	/**
	 * An Active or Finishing order is resumed first, with results observed on the computation
	 * scheduler. Only an OrderIsUnavailableException on that path leads to adopting the pending
	 * order; other errors end there. For any other status, a pending order is adopted directly.
	 */
	private void setupOrder(DataSubjects ds, CompositeSubscription subscriptions) {
		IQuanetroOrder activeQuanetroOrder = ds.getQuanetroOrderSubject().getValue();

		// Read before the branch, so the pending order is consumed on every path, including when
		// the active path completes later on another thread.
		Order newOrder = getNewOrder(ds);

		if (activeQuanetroOrder.getStatus().equals(Active) || activeQuanetroOrder.getStatus().equals(Finishing))
			setupActive(ds, activeQuanetroOrder)
			  .observeOn(rx.schedulers.Schedulers.computation())
			  .subscribe(() -> completeActiveOrderSetup(newOrder),
			  error-> {
			      // Compares the exact class, so a subclass of this exception would not match.
			      if (error.getClass().equals(OrderIsUnavailableException.class))
			      performActionsIfActiveOrderIsUnavailableOnServer(ds, subscriptions,newOrder);
			  });
		else if (newOrder != null) setupNewOrder(ds, subscriptions, newOrder);
	}

	/**
	 * cleanResources resets this subject with null, so null is filtered out rather than rendered.
	 */
	private void setupRecordsObserver(DataSubjects ds, CompositeSubscription subscriptions) {
		subscriptions.add(
				ds.getQuanetroRecordsSubject()
				  .filter(records -> records != null)
				  .subscribe(records -> getView().renderRecords(records)));
	}

	/**
	 * The resume/pause control follows the tariffs: unchecked while the active tariff is the pause.
	 */
	private void setupTariffsObserver(DataSubjects ds, CompositeSubscription subscriptions) {
		// The null that cleanResources pushes is skipped here as well.
		subscriptions.add(
				ds.getQuanetroTariffsSubject()
				  .filter(tariffs -> tariffs != null)
				  .subscribe(tariffs -> getView().setResumePauseState(tariffs.isActiveTariffPause())));
	}

	/**
	 * Stored finish data is what lets closeQuanetro send its finish request. this.dataSubjects is
	 * the same ds, assigned in subscribe() before this runs.
	 */
	private void setupQuanetroFinished(DataSubjects ds, CompositeSubscription subscriptions) {
		subscriptions.add(
				ds.getQuanetroFinishDataSubject()
				  .subscribe(quanetroFinishData -> {
					  orderHandler.setOrderFinishData(quanetroOrder, quanetroFinishData.getFinishOrder());
					  this.dataSubjects.getQuanetroChequeSubject().onNext(quanetroFinishData.getCheque());
					  getView().moveToCheque();
				  }));
	}

	/**
	 * A true payment closes the order only when it is Active. The flag is then pushed back to
	 * false so each payment fires once, and the filter drops that false emission.
	 */
	private void setupQuanetroPaidObserver(DataSubjects ds, CompositeSubscription subscriptions) {
		subscriptions.add(
				ds.getQuanetroPaidSubject()
				  .filter(paid -> paid)
				  .subscribe(paid -> {
					  if (Active.equals(quanetroOrder.getStatus())) closeQuanetro();
					  ds.getQuanetroPaidSubject().onNext(false);
				  }));
	}

	/**
	 * Restarts from data that is already known, with no server request, updating the buttons
	 * first.
	 */
	private void startQuanetro(QuanetroData quanetroData) {
		getView().updateButtonsForActiveQuanetro();
		startQuanetroService(quanetroData);
	}

	// interface

	public void checkedStartPause(boolean paused) {
		// paused true emits RESUME; false emits PAUSE.
		dataSubjects.getQuanetroActionSubject().onNext(new QuanetroAction(paused ? RESUME : PAUSE));
	}

	/**
	 * Nulls every order-related subject and clears the order in the handler. The records and
	 * tariffs observers skip these nulls.
	 */
	public void cleanResources() {
		dataSubjects.getQuanetroDataSubject().onNext(null);
		dataSubjects.getQuanetroOrderSubject().onNext(null);
		dataSubjects.getQuanetroTariffsSubject().onNext(null);
		dataSubjects.getQuanetroRecordsSubject().onNext(null);
		dataSubjects.getQuanetroActionSubject().onNext(null);
		orderHandler.clear(quanetroOrder);
	}

	/**
	 * Drops the singleton. Only an order in Chosen status is cleared from the handler; other
	 * statuses are left as they are.
	 */
	@Override public void clear() {
		instance = null;
		if (quanetroOrder.getStatus() == Chosen)
			orderHandler.clear(quanetroOrder);
	}

	public void closeQuanetro() {
		getView().showOrderCompleteProgressMessage();
		dataSubjects.getQuanetroActionSubject().onNext(new QuanetroAction(FINISH));
		// The finish request goes out only once finish data was stored by setupQuanetroFinished.
		// Otherwise only the FINISH action is emitted.
		if (!quanetroOrder.isOrderFinishDataEmpty()) {
			// The subscription joins the view's set, so unsubscribing that set also cancels this
			// request.
			Subscription s = useCases.requestFinish(getFinishSubscriber(), quanetroOrder.getOrderFinishData());
			getView().getSubscriptions().add(s);
		}
	}

	/**
	 * sends the cheque command for the current order
	 */
	public void finish() {
		// The order number, not its id, identifies the order in the cheque action.
		dataSubjects.getQuanetroActionSubject().onNext(new QuanetroAction(CHEQUE, quanetroOrder.getNumber()));
	}

	@Override public void onLoad() {}

	public void proceedRequestQuanetroStartFail(String errorMessage) {
		getView().showQuanetroFailCallWithMessage(errorMessage);
	}

	/**
	 * requests the quanetro start for the current order,
	 * on success starts the quanetro service and sends the start command
	 */
	public void start() {
		// This second subscriber only closes the progress and ignores errors; the
		// StartRequestSubscriber passed into startQuanetro already reports them.
		if (quanetroOrder.getStatus() == NoOrder) getView().showSelectOrderMessage();
		else startQuanetro(getStartSubscriber()).subscribe(data -> getView().closeProgress(), error -> {});
	}

	/**
	 * The view starts its service first, and then START carrying the data is emitted on the action
	 * subject.
	 */
	public void startQuanetroService(QuanetroData quanetroData) {
		getView().startQuanetroService(quanetroData);
		dataSubjects.getQuanetroActionSubject().onNext(new QuanetroAction(START, quanetroData));
	}

	@Override
	public void subscribe(DataSubjects ds, CompositeSubscription subscriptions) {
		// Reloaded on every subscribe(). It must be set before the observers and setupOrder read
		// quanetroOrder.
		quanetroOrder = orderHandler.getSavedOrder();
		dataSubjects = ds;
		Logr.d("order with status --> " + quanetroOrder.getStatus());
		dataSubjects.getQuanetroOrderSubject().onNext(quanetroOrder);
		// A start or finish still in flight is re-attached with fresh subscribers, so its result
		// reaches this view.
		if (useCases.isStartInProgress()) subscriptions.add(
                useCases.resubscribeToStart(getStartSubscriber()));
		if (useCases.isFinishInProgress()) subscriptions.add(
                useCases.resubscribeToFinish(getFinishSubscriber()));

		setupGpsDisabledObserver(ds, subscriptions);
		setupRecordsObserver(ds, subscriptions);
		setupTariffsObserver(ds, subscriptions);
		setupOrder(ds, subscriptions);
		setupQuanetroPaidObserver(ds, subscriptions);
		setupQuanetroFinished(ds, subscriptions);
	}

	/**
	 * Sets both collaborators directly, so member injection is not needed on this path.
	 */
	public QuanetroPresenter(IQuanetroUseCases useCases, IQuanetroOrderHandler orderHandler) {
		this.useCases = useCases;

		this.orderHandler = orderHandler;
	}

	// communication with api

	private Observable<QuanetroData> startQuanetro(Subscriber<QuanetroData> subscriber) {
		// Shows progress, subscribes the given subscriber to the start request for the order
		// number and ties that subscription to the view. It returns the same request so callers
		// can subscribe again.
		getView().showWaitProgressMessage();
		Observable<QuanetroData> request = useCases.requestStart(quanetroOrder.getNumber());
		Subscription s = request.subscribe(subscriber);
		getView().getSubscriptions().add(s);
		return request;
	}

	/**
	 * Callbacks the presenter drives; getSubscriptions holds the request subscriptions started
	 * here.
	 */
	public interface IQuanetroView extends BaseView {

		void closeProgress();

        void moveToCheque();

        void renderRecords(QuanetroRecords quanetroRecords);

        void setResumePauseState(boolean paused);

        void showAlreadyProcessingMessage();

        void showGPSDisabledMessage();

        void showOrderCompleteProgressMessage();

        void showSelectOrderMessage();

        void showSentSuccessfullyMessage();

        void showWaitProgressMessage();

        void showQuanetroFailCallWithMessage(String message);

        void startQuanetroService(QuanetroData quanetroData);

        void updateButtonsForActiveQuanetro();

        CompositeSubscription getSubscriptions();

        void showRetryFinishDialog();

        void cleanUI();

        void toOrder();

    }

	/**
	 * Shared handling of a start result: progress is closed, an order reported unavailable is
	 * cleared, other errors show a message, and success updates the buttons and then calls
	 * extraAction. As an inner class it reaches the enclosing presenter's view.
	 */
	public abstract class StartRequestSubscriber extends Subscriber<QuanetroData> {
		public StartRequestSubscriber() {
		}

		@Override
		public void onCompleted() {}

        public void clearCurrentOrder() {
            cleanResources();
            getView().cleanUI();
        }

        /**
         * Only SERVER and UNKNOWN produce text; any other type, such as TIMEOUT, returns the empty
         * string. UNKNOWN also logs the exception.
         */
        public String getErrorMessage(QuanetroData quanetroData) {
            String errorMsg = "";
            switch (quanetroData.getErrorType()) {
                case SERVER:
                    errorMsg = quanetroData.getServerMsg();
                    break;
                case UNKNOWN:
                    errorMsg = quanetroData.getException().toString();
                    Logr.e(quanetroData.getException());
                    break;
            }
            return errorMsg;
        }

        public boolean isOrderUnavailableOnTheServer(QuanetroData quanetroData) {
            // Needs both a SERVER error and a server value equal to Unavailable. Calling equals on
            // the constant keeps a null value false.
            return SERVER.equals(quanetroData.getErrorType()) && "Unavailable".equals(quanetroData.getServerValue());
        }

        @Override public void onError(Throwable e) {
			// A timeout becomes a TIMEOUT result fed through onNext, so onNext decides how to show
			// it; the stream is then completed.
			if (e instanceof TimeoutException) {
				onNext(new QuanetroData(TIMEOUT));
				onCompleted();
			} else {
				Logr.e(e);
				getView().closeProgress();
				proceedRequestQuanetroStartFail(e.toString());
			}
		}

		@Override public void onNext(final QuanetroData quanetroData) {
			getView().closeProgress();
			if (quanetroData.hasError()) {
				if (isOrderUnavailableOnTheServer(quanetroData)) {
					// No message is shown here; the order and the UI are reset instead.
					clearCurrentOrder();
				} else {
					String errorMsg = getErrorMessage(quanetroData);
					proceedRequestQuanetroStartFail(errorMsg);
				}
			} else {
				getView().updateButtonsForActiveQuanetro();
				extraAction(quanetroData);
			}
		}

		/**
		 * Subclass hook that runs only on a successful result, after the buttons are updated.
		 */
		public abstract void extraAction(QuanetroData quanetroData);
	}

}
