/*
 * Builds the storage, order, text and timing helpers that the factory classes in this package hand
 * out. Every method except getTariffManager constructs a new object on each call, so separate
 * requests never share an instance through this class. getMemoryCommunicator and getOrderHandler
 * call sibling methods directly instead of taking arguments. One order handler request therefore
 * builds a whole fresh chain: shared-preferences provider, preferences manager, memory
 * communicator, then the handler itself.
 */
package com.telnelia.di;

import com.telnelia.google_map.memory.GsonMemoryCommunicatorInjectable;
import com.telnelia.google_map.memory.IGsonMemoryCommunicator;
import com.telnelia.memory.impl.SharedPreferencesProvider;
import com.telnelia.memory.interfaces.ISharedPreferencesProvider;
import com.telnelia.storage.IPreferencesManager;
import com.telnelia.storage.PreferencesManager;
import com.telnelia.storage.startdialog.IMessageLoader;
import com.telnelia.storage.startdialog.impl.FileMessageLoader;
import com.telnelia.quanetro.model.tariffs.TariffManager;
import com.telnelia.quanetro.model.utils.IQuanetroOrderHandler;
import com.telnelia.quanetro.model.utils.QuanetroOrderHandler;
import com.telnelia.quanetro.service.accessors.DatabaseGpsPointProcessor;
import com.telnelia.util.MTCAAppStringSource;
import com.telnelia.util.TimeSource;
import com.telnelia.util.interfaces.IStringSource;
import com.telnelia.util.interfaces.ITimeSource;
import com.telnelia.view.MTCAApplication;

import java.util.Timer;

public class DaggerMemoryManagerModule {
    public DatabaseGpsPointProcessor getDatabaseGpsPointProcessor(){
        return new DatabaseGpsPointProcessor();
    }

    public IGsonMemoryCommunicator getMemoryCommunicator(){
        // Calls the two provider methods below directly, so each communicator gets its own new
        // SharedPreferencesProvider and PreferencesManager rather than instances held elsewhere.
        return new GsonMemoryCommunicatorInjectable(getSharedPreferencesProvider(),
                getPreferencesManager());
    }

    public IMessageLoader getMessageLoader(){
        return new FileMessageLoader();
    }

    public IQuanetroOrderHandler getOrderHandler(){
        // Goes through getMemoryCommunicator, so each handler is wired to a communicator built
        // just for it.
        return new QuanetroOrderHandler(getMemoryCommunicator());
    }

    public IPreferencesManager getPreferencesManager(){
        return new PreferencesManager();
    }

    public ISharedPreferencesProvider getSharedPreferencesProvider(){
        // Takes its Context from MTCAApplication.getApplication(), the same source ContextModule
        // uses.
        return new SharedPreferencesProvider(MTCAApplication.getApplication());
    }

    public IStringSource getStringSource(){
        return new MTCAAppStringSource();
    }

    public TariffManager getTariffManager(){
        // The only method here that does not construct; it returns whatever
        // TariffManager.getInstance() holds.
        return TariffManager.getInstance();
    }

    public ITimeSource getTimeSource(){
        return new TimeSource();
    }

    public Timer getTimer(){
        // A java.util.Timer starts its own background thread when constructed, so each call adds a
        // thread that runs until the caller cancels the timer.
        return new Timer();
    }
}
