package app.sifting;

import r0.i_2;

public abstract class SiftingAppenderBase<E> extends w.AppenderBase<E> {


    public Discriminator<E> discriminator;
    public i_2 timeout = new i_2(1800000L);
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



    public String getDiscriminatorKey() {
        return null;
    }
}
