// Stand-in for Forge's EventBus: calls the @SubscribeEvent methods for an event's type, in priority order.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class EventBus {

    public final List<Object> listeners = new ArrayList<Object>();

    public void register(Object target) {
        // Registering an object twice here runs its handlers twice; Forge ignores the repeat.
        listeners.add(target);
    }

    /** Posts the event; true when a handler cancelled it. */
    public boolean post(Event event) {
        List<Object[]> calls = new ArrayList<Object[]>();
        for (Object target : listeners) {
            for (Method method : target.getClass().getMethods()) {
                SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
                if (subscribe != null && method.getParameterTypes()[0].isInstance(event)) {
                    calls.add(new Object[]{subscribe.priority(), target, method});
                }
            }
        }
        Collections.sort(calls, new Comparator<Object[]>() {
            @Override
            public int compare(Object[] a, Object[] b) {
                return ((EventPriority) a[0]).compareTo((EventPriority) b[0]);
            }
        });
        // Handlers run here even after a cancel, where Forge skips those without receiveCanceled.
        for (Object[] call : calls) {
            try {
                ((Method) call[2]).invoke(call[1], event);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return event.isCanceled();
    }
}
