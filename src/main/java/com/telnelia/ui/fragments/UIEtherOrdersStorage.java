package com.telnelia.ui.fragments;

import android.location.Location;
import android.view.View;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.telnelia.model.comparators.ether.EtherOrderComparator;
import com.telnelia.model.comparators.ether.EtherOrderSortByRadius;
import com.telnelia.model.impl.dao.EtherOrder;
import com.telnelia.network.impl.NetService;
import com.telnelia.network.rx.proto.parsers.ParseUtils;
import com.telnelia.ui.model.EtherOrdersDiff;

import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.ints.IntArrayList;
import it.unimi.dsi.fastutil.ints.IntOpenHashSet;
import it.unimi.dsi.fastutil.ints.IntSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Хранилище заказов в УИ и их позиции при скроллинге
 * 
 */
public class UIEtherOrdersStorage {

	private static final String LOG_TAG = UIEtherOrdersStorage.class.getSimpleName();

	private EtherOrderComparator comparator;

	/**
	 * Unbounded queue, so put never waits for capacity. Diffs are applied in arrival order by
	 * processPendingDiffs.
	 */
	private final LinkedBlockingQueue<EtherOrdersDiff> diffsQueue = new LinkedBlockingQueue<>();
	/**
	 * Набор существующих в списке (включая удаленные) ID заказов.
	 */
	private final IntOpenHashSet existingIDs = new IntOpenHashSet(1000);

	/**
	 * Orders removed by a diff stay here flagged as deleted until processDeletedItems drops them.
	 * realSize counts only the unflagged ones.
	 */
	private final ArrayList<EtherOrder> items = new ArrayList<>(1000);
	private final Position position = new Position();

	private int realSize;

	/**
	 * A thread holding the items write lock may also take its read lock, and processUpdate relies
	 * on this when it calls calculateRadius.
	 */
	private final ReentrantReadWriteLock itemsLock = new ReentrantReadWriteLock();
	private final ReentrantReadWriteLock existingIDsLock = new ReentrantReadWriteLock();
	private final ReentrantReadWriteLock diffsQueueLock = new ReentrantReadWriteLock();

	/**
	 * Рассчитать расстояние до текущей позиции
	 */
	private void calculateRadius() {
		// если gps не активирован или сортировка не по радиусу - то не надо рассчитывать
		if (!NetService.getDataSubjects().getGPSModuleState() || !(comparator instanceof EtherOrderSortByRadius)) {
			return;
		}
		itemsLock.readLock().lock();
		try {
			// значение сохраняется между итерациями: при ошибке заказу присваивается последний рассчитанный радиус
			double radius = 0;
			Location gpsLocation = NetService.getDataSubjects().getGPSLocation();
			if (gpsLocation != null) {
				for (int i = 0; i < items.size(); i++) {
					EtherOrder current = items.get(i);
					// если радиус еще не рассчитан и у заказа есть маршрут, то рассчитываем
					if (!(current.radius > 0.01) && current.getRouteList().size() > 0) {
						// A radius of 0.01 or less counts as not yet calculated, so such orders
						// are recalculated on every pass.
						double lat2 = ((ParseUtils.OrderRoutePoint) current.getRouteList().get(0)).latitude;
						double lon2 = ((ParseUtils.OrderRoutePoint) current.getRouteList().get(0)).longitude;
						float[] results = new float[1];
						try {
							Location.distanceBetween(gpsLocation.getLatitude(), gpsLocation.getLongitude(), lat2, lon2,
									results);
							// distanceBetween gives metres and the radius is stored in kilometres:
							// 2500 m becomes 2.5.
							radius = results[0] / 1000;
						} catch (Exception e) {
							e.printStackTrace();
							FirebaseCrashlytics.getInstance().recordException(e);
						}
						current.radius = radius;
					}
				}
			}
		} finally {
			itemsLock.readLock().unlock();
		}
	}

	private void calculateRealSize() {
		itemsLock.readLock().lock();
		try {
			int realSize = items.size();
			for (int i = 0, size = items.size(); i < size; ++i) {
				EtherOrder order = items.get(i);
				if (order.isDeleted()) {
					--realSize;
				}
			}
			this.realSize = realSize;
		} finally {
			itemsLock.readLock().unlock();
		}
	}

	private int getID(int position) {
		// -1 for an index outside the list, the same value Position uses for no order.
		int result = -1;
		itemsLock.readLock().lock();
		try {
			if (position >= 0 && position < items.size()) {
				result = items.get(position).id;
			}
		} finally {
			itemsLock.readLock().unlock();
		}

		return result;
	}

	private int getItemsSize() {
		itemsLock.readLock().lock();
		try {
			return items.size();
		} finally {
			itemsLock.readLock().unlock();
		}
	}

	private void processRemoval(final IntArrayList removedOrderIDs) {
		if (removedOrderIDs == null || removedOrderIDs.isEmpty()) {
			return;
		}

		itemsLock.writeLock().lock();
		try {
			for (int i = 0, size = items.size(); i < size; ++i) {
				EtherOrder order = items.get(i);
				if (removedOrderIDs.contains(order.id)) {
					order.setDeleted(true);
				}
			}
		} finally {
			itemsLock.writeLock().unlock();
		}

		calculateRealSize();
	}

	private void processUpdate(final Int2ObjectOpenHashMap<EtherOrder> updatedOrders) {
		if (updatedOrders == null || updatedOrders.isEmpty()) {
			return;
		}

		itemsLock.writeLock().lock();
		try {
			final IntSet updatedKeys = updatedOrders.keySet();

			for (int i = 0, size = items.size(); i < size; ++i) {
				int id = items.get(i).id;
				if (updatedKeys.contains(id)) {
					// Removing each entry as it is used leaves only orders not yet in the list,
					// and those are appended next.
					items.set(i, updatedOrders.remove(id));
				}
			}
			items.addAll(updatedOrders.values());
			calculateRadius();
			// Sorting comes after the radius pass, so a radius comparator sees fresh values.
			Collections.sort(items, comparator);
		} finally {
			itemsLock.writeLock().unlock();
		}

		existingIDsLock.writeLock().lock();
		try {
			// Only the appended IDs remain in the map here, and replaced orders were already in
			// existingIDs.
			existingIDs.addAll(updatedOrders.keySet());
		} finally {
			existingIDsLock.writeLock().unlock();
		}
	}

	private void removeDeletedOrders(IntArrayList orderIndexes) {
		// Indexes are removed from the highest down so that lower ones stay valid: for [2, 5],
		// index 5 goes first. getInt yields a primitive, so remove works by index, not by object.
		Collections.sort(orderIndexes);

		IntArrayList removedIDs = new IntArrayList();
		itemsLock.writeLock().lock();
		try {
			for (int i = orderIndexes.size() - 1; i >= 0; --i) {
				EtherOrder order = items.remove(orderIndexes.getInt(i));
				removedIDs.add(order.id);
			}
		} finally {
			itemsLock.writeLock().unlock();
		}

		existingIDsLock.writeLock().lock();
		try {
			existingIDs.removeAll(removedIDs);
		} finally {
			existingIDsLock.writeLock().unlock();
		}
	}

	private void resetFirstVisiblePosition() {
		position.setFirstVisibleOrderOffset(0);
		position.setFirstVisibleOrderID(-1);
		position.setSavedPercent(0);

	}

	public UIEtherOrdersStorage(EtherOrderComparator comparator) {
		super();
		this.comparator = comparator;
	}

	public void addToQueue(final EtherOrdersDiff diff) {
		diffsQueueLock.writeLock().lock();
		try {
			diffsQueue.put(diff);
		} catch (InterruptedException e) {
			e.printStackTrace();
		} finally {
			diffsQueueLock.writeLock().unlock();
		}
	}

	/**
	 * Вычислить актуальную позицию скроллинга во время обновления списка
	 */
	public Position calculateNewPosition() {

		// если пользователь еще не прокрутил список заказов, то дальнейшие операции не нужны
		if (position.getFirstVisiblePosition() == 0 && position.getFirstVisibleOrderOffset() == 0) {
			// In an unscrolled list, remember the order now on top, or -1 if the list is empty.
			position.setFirstVisibleOrderID(getID(0));
			return position;
		}

		int newPosition = 0;

		// получаем id самого верхнего заказа, чтобы найти его новую позицию в списке
		int preRefreshOrderId = position.getFirstVisibleOrderID();

		// такой заказ все еще в списке?
		boolean exist;
		existingIDsLock.readLock().lock();
		try {
			// existingIDs includes flagged-deleted orders, so such an order is still located.
			exist = existingIDs.contains(preRefreshOrderId);
		} finally {
			existingIDsLock.readLock().unlock();
		}

		if (exist) {
			newPosition = getPosition(preRefreshOrderId);
		} else {
			// вычисляем видимую позицию, потому что такого заказа в уже нет в списке
			// по актуальному размеру списка
			float itemsSize = getItemsSize();
			// Falls back to the same share of the current list: 0.25 of 40 items gives position
			// 10.
			int preRefreshPosition = (int) (position.getSavedPercent() * itemsSize);
			position.setFirstVisibleOrderID(getID(preRefreshPosition));
			newPosition = preRefreshPosition;
		}
		// getPosition returns -1 when the order is no longer in items.
		if (newPosition == -1) {
			newPosition = 0;
			/* Не найден или это новый */
		}

		position.setFirstVisiblePosition(newPosition);

		return position;
	}

	public void clear() {
		itemsLock.writeLock().lock();
		try {
			items.clear();
		} finally {
			itemsLock.writeLock().unlock();
		}

		realSize = 0;

		existingIDsLock.writeLock().lock();
		try {
			existingIDs.clear();
		} finally {
			existingIDsLock.writeLock().unlock();
		}

		diffsQueueLock.writeLock().lock();
		try {
			diffsQueue.clear();
		} finally {
			diffsQueueLock.writeLock().unlock();
		}
	}

	public ArrayList<EtherOrder> getItems() {
		// Returns the backing list itself, not a copy.
		return items;
	}

	public Position getPosition() {
		return position;
	}

	public int getRealSize() {
		return realSize;
	}

	public boolean isDiffsQueueEmpty() {
		diffsQueueLock.readLock().lock();
		try {
			return diffsQueue.isEmpty();
		} finally {
			diffsQueueLock.readLock().unlock();
		}
	}

	/**
	 * Полностью удалить из списка заказы, помеченные как удаленные
	 * 
	 * @param forIDs
	 *            ID заказов, которые при {@code reserve == false} удаляются только если все они помечены как
	 *            удаленные
	 * @param reserve
	 *            если {@code true}, то удаляются все помеченные заказы
	 * @return {@code true}, если что-то было удалено
	 */
	public boolean processDeletedItems(final IntOpenHashSet forIDs, final boolean reserve) {
		IntArrayList realIndexesToRemove = new IntArrayList();
		IntArrayList indexesClearingToCheck = new IntArrayList();

		// forIDs must not be null, because its size is read even when reserve is true.
		int size = getItemsSize();

		itemsLock.readLock().lock();
		try {
			for (int i = 0; i < size; ++i) {
				EtherOrder order = items.get(i);
				if (!order.isDeleted()) {
					continue;
				}

				if (!reserve && forIDs.contains(order.id)) {
					indexesClearingToCheck.add(i);
				} else {
					realIndexesToRemove.add(i);
				}
			}
		} finally {
			itemsLock.readLock().unlock();
		}

		// With reserve false, flagged orders from forIDs are dropped only if every ID in forIDs
		// was found flagged. With reserve true this list is empty and adds nothing.
		if (indexesClearingToCheck.size() == forIDs.size()) {
			realIndexesToRemove.addAll(indexesClearingToCheck);
		}

		if (realIndexesToRemove.isEmpty()) {
			return false;
		}

		removeDeletedOrders(realIndexesToRemove);

		return true;
	}

	public void processDiff(final EtherOrdersDiff diff) {
		// Updates run before removals, so an order that is both updated and removed in one diff
		// ends up flagged as deleted.
		processUpdate(diff.getUpdatedOrders());
		processRemoval(diff.getRemovedOrderIDs());
		// processRemoval returns early on an empty list, so this recount covers diffs that only
		// add or replace orders.
		calculateRealSize();
	}

	public void processPendingDiffs() {
		// The queue lock is held for the whole drain, so addToQueue waits until every pending diff
		// is applied.
		diffsQueueLock.writeLock().lock();

		try {
			while (!diffsQueue.isEmpty()) {
				EtherOrdersDiff diff = diffsQueue.poll();
				processDiff(diff);
			}
		} finally {
			diffsQueueLock.writeLock().unlock();
		}
	}

	/**
	 * Вызывается при скролле и сохраняет позицию первого видимого заказа и его отступ от верха
	 */
	public void saveFirstVisiblePosition(View view, int firstVisibleItem) {

		// если первый айтем пустой
		if (view == null) {
			resetFirstVisiblePosition();
			return;
		}

		// расстояние между верхней границей ListView и верхней границей первого (полностью или частично) видимого
		// элемента
		position.setFirstVisibleOrderOffset(view.getTop());
		position.setFirstVisiblePosition(firstVisibleItem);

		// если пользователь проскроллил на самый вверх списка, то сохраняем значения по умолчанию -1
		if (firstVisibleItem == 0 && position.getFirstVisibleOrderOffset() == 0) {
			position.setFirstVisibleOrderID(-1);
			position.setSavedPercent(0);
			return;
		}

		// вычисляем насколько список просмотрен (от 0 до 1)
		float percent = ((float) firstVisibleItem / (float) items.size());
		position.setSavedPercent(percent);
		// The row view's tag must hold the order ID as an Integer.
		position.setFirstVisibleOrderID((int) view.getTag());
	}

	public void setComparator(EtherOrderComparator comparator) {
		this.comparator = comparator;
	}

	private int getPosition(int preRefreshId) {
		itemsLock.readLock().lock();
		try {
			for (int i = 0, size = items.size(); i < size; ++i) {
				if (preRefreshId == items.get(i).id) {
					return i;
				}
			}
		} finally {
			itemsLock.readLock().unlock();
		}

		return -1;
	}

}
