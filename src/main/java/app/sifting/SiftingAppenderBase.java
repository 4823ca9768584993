/*
 * Extends logback's AppenderBase with a discriminator, timeout and appender cap. Start, stop and
 * append on a started instance all end by throwing NullPointerException.
 */
package app.sifting;

import ch.qos.logback.core.AppenderBase;
import ch.qos.logback.core.util.Duration;

public abstract class SiftingAppenderBase<E> extends AppenderBase<E> {


    public Discriminator<E> discriminator;
    /**
     * Duration is built from milliseconds, so 1800000 gives thirty minutes.
     */
    public Duration timeout = new Duration(1800000L);
    public int maxAppenderCount = Integer.MAX_VALUE;

    @Override
    public void start() {
        addError("Missing discriminator. Aborting");
        throw null;
    }


    @Override
    public void stop() {
        throw null;
    }

    @Override
    public void append(E event) {
        if (isStarted()) {
            throw null;
        }
    }




    public void setDiscriminator(Discriminator<E> discriminator) {
        this.discriminator = discriminator;
    }



    /**
     * Returns null regardless of the discriminator that has been set.
     */
    public String getDiscriminatorKey() {
        return null;
    }
}
