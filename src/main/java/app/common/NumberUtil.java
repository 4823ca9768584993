package app.common;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberUtil {

    /** a / b rounded half-up to scale decimals, e.g. divide(12345, 10000, 1) = 1.2. */
    public static double divide(double a, double b, int scale) {
        // b = 0 throws ArithmeticException; valueOf keeps 0.1 as 0.1, not its binary expansion.
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), scale, RoundingMode.HALF_UP).doubleValue();
    }
}
