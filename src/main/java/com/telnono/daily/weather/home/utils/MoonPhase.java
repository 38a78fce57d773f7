/*
 * Estimates the moon's phase angle for a StarDate, returned in radians within [0, 2π); a null date
 * is replaced by a default StarDate. It measures centuries from 2000 January 1.5, evaluates
 * polynomial mean angles, then adds periodic sine corrections.
 */
package com.telnono.daily.weather.home.utils;

public class MoonPhase {
    static final double DEG2RAD = Math.PI / 180.0;

    public double getPhaseAngle(StarDate date) {
        if (date == null) {
            date = new StarDate();
        }
        double T, T2, T3, T4;
        double Dr;
        double Mr;
        double M1r;
        double phaseAngle;
        StarDate epoch2000 = new StarDate("2000 January 1.5");
        // Centuries since the epoch; for example, 25 years after it gives T = 0.25.
        T = (date.decimalYears() - epoch2000.decimalYears()) / 100;
        T2 = T * T;
        T3 = T2 * T;
        T4 = T3 * T;
        // moon elongation
        Dr = angle(445267.1115168 * T + 297.8502042 - 0.00163 * T2 + T3
                / 545868 + T4 / 113065000);
        // sun
        Mr = angle(35999.0502909 * T + 357.5291092 - 0.0001536 * T2 + T3
                / 24490000);
        // moon
        M1r = angle(477198.8676313 * T + 134.9634114 + 0.008997 * T2 - T3
                / 3536000 + T4 / 14712000);
        // Dr is in radians, so dividing by DEG2RAD turns it back into degrees before it is mixed
        // with the degree terms; angle then wraps the sum.
        phaseAngle = 180 - Dr / DEG2RAD - Math.sin(M1r) * 6.289 + Math.sin(Mr) * 2.1
                - Math.sin(2 * Dr - M1r) * 1.274 - Math.sin(2 * Dr) * 0.658
                - Math.sin(2 * M1r) * 0.214 - Math.sin(Dr) * 0.110;
        return angle(phaseAngle);
    }

    /**
     * Wraps degrees into [0, 360) by repeated steps, then converts to radians; for example, 450
     * becomes 90 and returns π/2, and -30 becomes 330.
     */
    double angle(double a) {
        while (a >= 360) {
            a -= 360;
        }
        while (a < 0) {
            a += 360;
        }
        a *= DEG2RAD;
        return a;
    }
}
