/*
 * Mutable holder of a driver's queue status: current sector, the drivers listed in it, and two
 * queue positions. Both positions start at DRIVER_PLACE_IN_QUEUE_UNDEFINED, and the boolean
 * helpers interpret the sentinel values so callers need not compare numbers.
 */
package com.telnelia.storage;

public class QueueInfo {

    /** Значение, означающее, что водитель занят. */
    public static final int DRIVER_IS_BUSY = -2;
    
    /** Значение, означающее, что место в очереди неизвестно. */
    public static final int DRIVER_PLACE_IN_QUEUE_UNDEFINED = -1;
    
    private String currentSector;
    
    private int placeInFreeQueue = DRIVER_PLACE_IN_QUEUE_UNDEFINED; // Номер в очереди водителей на данном секторе.
    private int placeInTotalQueue = DRIVER_PLACE_IN_QUEUE_UNDEFINED; // Номер в очереди водителей на всех секторах (сквозная).
    /**
     * Starts as an empty array rather than null; currentSector has no default and stays null until
     * set.
     */
    private String[] driversInSector = new String[]{};

    public String getCurrentSector() {
        return currentSector;
    }
    
    public String[] getDriversInSector() {
        return driversInSector;
    }
    
    public int getPlaceInFreeQueue() {
        return placeInFreeQueue;
    }
    
    public int getPlaceInTotalQueue() {
        return placeInTotalQueue;
    }
    
    /**
     * Only placeInFreeQueue is checked; a total-queue value of -2 does not mark the driver busy.
     */
    public boolean isDriverBusy() {
        return placeInFreeQueue == DRIVER_IS_BUSY;
    }
        
    public boolean isFreeQueuePlaceUndefined() {
        return placeInFreeQueue == DRIVER_PLACE_IN_QUEUE_UNDEFINED;
    }
        
    /**
     * True only when both positions are -1; e.g. free -1 and total 4 gives false here, while
     * isFreeQueuePlaceUndefined gives true.
     */
    public boolean isQueuePlacesUndefined() {
        return (placeInFreeQueue == DRIVER_PLACE_IN_QUEUE_UNDEFINED
                && placeInTotalQueue == DRIVER_PLACE_IN_QUEUE_UNDEFINED);
    }
    
    public boolean isTotalQueuePlaceUndefined() {
        return placeInTotalQueue == DRIVER_PLACE_IN_QUEUE_UNDEFINED;
    }
    
    public void setCurrentSector(String currentSector) {
        this.currentSector = currentSector;
    }
        
    public void setDriversInSector(String[] driversInSector) {
        this.driversInSector = driversInSector;
    }
    
    public void setPlaceInFreeQueue(int placeInFreeQueue) {
        this.placeInFreeQueue = placeInFreeQueue;
    }
    
    public void setPlaceInTotalQueue(int placeInTotalQueue) {
        this.placeInTotalQueue = placeInTotalQueue;
    }
    

}
