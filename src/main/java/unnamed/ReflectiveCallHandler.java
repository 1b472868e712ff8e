/*
 * Calls a method found by reflection and copies the array it returns into a SignalsMessage
 * builder. Each constructor passes two encoded strings and a reporter to ReflectiveTask, and fixes
 * mode. Mode 0 keeps a SignalConfig that supplies the call argument. Mode 1 keeps a map whose
 * three entries become the arguments. invoke switches on mode, passes an empty string as the
 * receiver and writes the results while holding the builder's lock.
 */
package unnamed;

import android.net.NetworkCapabilities;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public final class ReflectiveCallHandler extends ReflectiveTask {
    public final int mode;
    public final Object source;

    public ReflectiveCallHandler(final SignalsBuilder builder, final TaskContext context, final SignalConfig config, final StatusReporter reporter) {
        super("Sg9wh/uRZZt11trI0/ArQR457JKvhvXPZq07aU70olp83YOM+BSyiAIXktC8LJHR", "EzsZPxHde//8PaxXqjETRoZ/+tCf60bKZdwrCpNCQLk=", builder, context, reporter.reporterFor(116));
        this.mode = 0;
        this.source = config;
    }

    public ReflectiveCallHandler(final SignalsBuilder builder, final TaskContext context, final Map map, final StatusReporter reporter) {
        super("lgB22o3+xtO6b1PB1kHO8Agbi+6HbLXaRU20SARWIrq6m129Ofvaya/yhX25r56V", "Rqk2tq5zRAYapYluu1wAppyX64RE9M13E2H+pIaATIY=", builder, context, reporter.reporterFor(118));
        this.mode = 1;
        this.source = map;
    }

    @Override
    public final void invoke(final Method method, final SignalsBuilder builder) throws IllegalAccessException, InvocationTargetException {
        switch (this.mode) {
            case 0:
            {
                // Mode 0 reads two String elements from the result: the first becomes the first
                // token and the second the second token.
                final Object[] os = (Object[])method.invoke("", ((SignalConfig)this.source).getCallArgument());
                if (os != null) {
                    // Locking the builder keeps the pair of writes together for any other code
                    // that locks the same builder. Each setter goes through copyOnWrite first.
                    synchronized (builder) {
                        final String first = (String)os[0];
                        builder.copyOnWrite();
                        ((SignalsMessage)builder.instance).setFirstToken(first);
                        final String second = (String)os[1];
                        builder.copyOnWrite();
                        ((SignalsMessage)builder.instance).setSecondToken(second);
                    }
                    break;
                }
                // A null result throws a NullPointerException rather than leaving the builder
                // unchanged.
                throw null;
            }
            default: {
                final Map map = (Map)this.source;
                // The map keys ntc, vs and vf are cast to a NetworkCapabilities and two Longs. A
                // value of another type fails the cast.
                final Object[] os2 = (Object[])method.invoke("", new Object[] { (NetworkCapabilities)map.get("ntc"), (Long)map.get("vs"), (Long)map.get("vf") });
                if (os2 != null) {
                    synchronized (builder) {
                        final long networkValue = (Long)os2[0];
                        builder.copyOnWrite();
                        ((SignalsMessage)builder.instance).setNetworkFlags(networkValue);
                        final long longValue = (Long)os2[1];
                        // Negative metrics are skipped. For example, a result of {5, -1, 20} sets
                        // the network flags to 5 and only the second metric, to 20.
                        if (longValue >= 0L) {
                            builder.copyOnWrite();
                            ((SignalsMessage)builder.instance).setFirstMetric(longValue);
                        }
                        final long longValue2 = (Long)os2[2];
                        if (longValue2 >= 0L) {
                            builder.copyOnWrite();
                            ((SignalsMessage)builder.instance).setSecondMetric(longValue2);
                        }
                    }
                    break;
                }
                throw null;
            }
        }
    }
}
