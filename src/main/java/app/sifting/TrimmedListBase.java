/*
 * Keeps a label, options and the parameter list minus its first and last entries.
 */
package app.sifting;

import f0.d_2;

import java.util.List;
import java.util.Map;

public abstract class TrimmedListBase<E> implements Discriminator<E> {


    public final List<d_2> items;

    public String label;
    public Map<String, String> options;

    public TrimmedListBase(List<d_2> parameters, String defaultValue, Map<String, String> options) {
        items = trimEnds(parameters);
        this.label = defaultValue;
        this.options = options;
    }

    /**
     * Returns a subList view: three entries keep only index 1, two give an empty list, and fewer
     * throw.
     */
    public List<d_2> trimEnds(List<d_2> pl) {
        return pl.subList(1, pl.size() - 1);
    }


}
