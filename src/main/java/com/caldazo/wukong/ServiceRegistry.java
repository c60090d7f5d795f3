package com.caldazo.wukong;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keeps the app's long-running services and starts them.
 */
public class ServiceRegistry {

    private static final ServiceRegistry INSTANCE = new ServiceRegistry();

    private final Set<Class<? extends Service>> services = new LinkedHashSet<>();

    public static ServiceRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * Remembers the service and starts it; starting a running service only delivers another
     * onStartCommand.
     */
    public void register(Class<? extends Service> service, Context context) {
        services.add(service);
        context.startService(new Intent(context, service));
    }
}
