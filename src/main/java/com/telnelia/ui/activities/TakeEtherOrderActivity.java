package com.telnelia.ui.activities;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.telnelia.R;
import com.telnelia.model.impl.dao.EtherOrder;
import com.telnelia.network.MyOrdersRequester;
import com.telnelia.network.TPacket;
import com.telnelia.network.impl.NetService;
import com.telnelia.network.impl.SocketWriter;
import com.telnelia.network.tx.models.TEtherOrderActionModel;
import com.telnelia.storage.Settings;
import com.telnelia.util.cryptoutil.CryptoBlockStorage;
import com.telnelia.util.cryptoutil.ProtocolVersion;

/**
 * ################################## АКТИВНОСТЬ ДЛЯ ПРИНЯТИЯ ЗАКАЗА С ЭФИРА ##################################
 * @see AbstractTakeOrderActivity
 */
public class TakeEtherOrderActivity extends AbstractTakeOrderActivity {

	//Инициализация данных/полей
	public EtherOrder etherOrder;

	/**
	 * ID для старта требуемой активности
	 * Возвращаемый код
	 */
	public static final int START_CHOOSE_TIME_FOR_RESULT = 881;

	//Методы

	private void onClickChooseTime() {
		Intent chooseEtherOrderDelivery = new Intent(this, ChooseDeliveryTimeForEtherOrderActivity.class);
		// onActivityResult reads the result under this same "keyOrderId" key.
		chooseEtherOrderDelivery.putExtra("keyOrderId", etherOrder.id);
		chooseEtherOrderDelivery.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		startActivityForResult(chooseEtherOrderDelivery, START_CHOOSE_TIME_FOR_RESULT);
	}

	private void onClickTakeOrder() {
		// This default time matches the one shown on the take button in fillViews.
		if (etherOrder.isArrivalTimeUndefined) {  // время ещё не выбрано, поэтому отправим его по-умолчанию
			MyOrdersRequester.sendAcceptEtherOrderWithTime(etherOrder.id, Settings.getDefaultDeliveryTimeForEtherOrders(getResources()), etherOrder.firstAddress);
		} else { // время уже определено
			int id = etherOrder.id;
			// Создадим данные для запроса
			final TEtherOrderActionModel acceptRequest = new TEtherOrderActionModel();
			acceptRequest.setOrderID(id);
			acceptRequest.setStartAddress(etherOrder.firstAddress);
			// Only the advanced protocol wraps the model in a TPacket with the order-accepting
			// list for this id.
			if (CryptoBlockStorage.getProtocol() == ProtocolVersion.ADVANCED_VERSION.getValue()) {
				// Добавим в пакет вместе с данными для принятия заказа
				SocketWriter.addRequest(new TPacket(acceptRequest, CryptoBlockStorage.getListForOrderAccepting(id)));
			}
			else { // другая версия протокола
				SocketWriter.addRequest(acceptRequest);
			}
		}
		// Both branches record the taken id before closing.
		NetService.getTransientStorage().getTakenEtherOrderID().setId(etherOrder.id);
		finish();
	}

	/**
	 * Данные для связывания
	 * @see #prepareData()
	 */
	private void updateEtherOrder() {
		// Missing "data" extra falls back to -1. The order may not be found, so callers check
		// finishIfOrderRemoved before using etherOrder.
		etherOrder = NetService.getTransientStorage().getEtherOrdersStorage().getEtherOrder(getIntent().getIntExtra("data", -1));
	}

	/**
	 * Заполнение представления
	 * @see #fillViews()
	 */
	@Override
	public void fillViews() {
		// Вызовем метод суперкласса
		super.fillViews();

		// Must run before any etherOrder use below; it finishes the activity when the order is
		// gone.
		if (finishIfOrderRemoved())
			return;

		tvHeader.setText(R.string.order_rceiving_from_ether);

		tvOrder.setText(etherOrder.getSpannedTitle(this));
		btnCancel.setText(R.string.cancel);
		if (etherOrder.isArrivalTimeUndefined) {
			btnTake.setText(getString(R.string.take) + " (" + Settings.getDefaultDeliveryTimeForEtherOrders(getResources()) + ")");
			btnChooseTime.setVisibility(View.VISIBLE);
		} else
			btnChooseTime.setVisibility(View.GONE);
	}

	/**
	 * Установка обработчиков для соответствующих событий
	 * @see #setInteractionHandlers()
	 */
	@Override
	public void setInteractionHandlers() {
		super.setInteractionHandlers();
		btnTake.setOnClickListener(v -> onClickTakeOrder());
		btnChooseTime.setOnClickListener(v -> onClickChooseTime());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// не закрываем активность по нажатию аппаратной кнопки Назад
		if (keyCode == KeyEvent.KEYCODE_BACK)
			return false;
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Действия после выбора времени исполнения заказа
	 * @see #onActivityResult(int, int, Intent)
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && requestCode == START_CHOOSE_TIME_FOR_RESULT) {
			// Reload, since the order may have left the ether storage while the time screen was
			// open.
			updateEtherOrder();
			if (finishIfOrderRemoved())
				return;

			// The id sent is the one returned in the result, -1 if absent, not etherOrder.id.
			MyOrdersRequester.sendAcceptEtherOrderWithTime(data.getIntExtra("keyOrderId", -1),
					data.getIntExtra("keyTime", -1), etherOrder.firstAddress);
			NetService.getTransientStorage().getTakenEtherOrderID().setId(etherOrder.id);
			finish();
		}
	}

	/**
	 * Подготовка данных
	 * @see #prepareData()
	 */
	@Override
	public void prepareData() {
		super.prepareData();
		updateEtherOrder();
	}

	/**
	 * Если заказа больше нет в хранилище эфира, показывает сообщение и закрывает активность.
	 * @return true, если заказ удалён
	 */
	private boolean finishIfOrderRemoved() {
		// Callers must return when this is true, because etherOrder is null and the activity is
		// already finishing.
		if (etherOrder == null) {
			Toast.makeText(this, getResources().getText(R.string.toast_order_deleted_from_ether), Toast.LENGTH_LONG).show();
			finish();
		}
		return etherOrder == null;
	}
}
