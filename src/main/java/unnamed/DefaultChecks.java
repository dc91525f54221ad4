/*
 * Builds the fixed sequence of CheckGroup entries stored in checkers, once, at class
 * initialisation. Each entry ties one hu1 name to an array of Check objects; in one case it is a
 * collection of two names instead. Three entries also pass a wd1 value. The last entry uses a
 * five-argument constructor, passing hu1.m and MultiFunction.w0 together with two nulls.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.util.Check;

public abstract class DefaultChecks {
    /**
     * Assigned only in the static block below. Entries are built eagerly, so every CheckGroup and
     * Check listed exists as soon as the class is initialised.
     */
    public static final List checkers;

    static {
        // Every group except the one for hu1.d lists pl1.e first; that group uses pl1.d alone. l13
        // appears with 1, 2, 2 and 3 as arguments and once with none, each time as a new instance.
        // The pl1, m13, dc2, ec2, fc2 and CheckRule entries are shared static values.
        checkers = ArrayUtils.d0(new CheckGroup[]{
                new CheckGroup(hu1.i, new Check[]{pl1.e, new l13(1)}),
                new CheckGroup(hu1.j, new Check[]{pl1.e, new l13(2)}, wd1.t0),
                new CheckGroup(
                        hu1.propertyAccessorName,
                        new Check[]{
                                pl1.e,
                                CheckRule.noVarargsCheck,
                                new l13(2),
                                CheckRule.propertyParamCheck}),
                new CheckGroup(
                        hu1.b,
                        new Check[]{
                                pl1.e,
                                CheckRule.noVarargsCheck,
                                new l13(3),
                                CheckRule.propertyParamCheck}),
                new CheckGroup(
                        hu1.c,
                        new Check[]{
                                pl1.e,
                                CheckRule.noVarargsCheck,
                                new l13(),
                                CheckRule.propertyParamCheck}),
                new CheckGroup(hu1.g, new Check[]{pl1.e}),
                new CheckGroup(
                        hu1.f,
                        new Check[]{
                                pl1.e,
                                m13.e,
                                CheckRule.noVarargsCheck,
                                dc2.c}),
                new CheckGroup(hu1.h, new Check[]{pl1.e, m13.d}),
                new CheckGroup(hu1.k, new Check[]{pl1.e, m13.d}),
                new CheckGroup(hu1.l, new Check[]{pl1.e, m13.d, dc2.c}),
                new CheckGroup(hu1.p, new Check[]{pl1.e, m13.e, CheckRule.noVarargsCheck}),
                new CheckGroup(hu1.q, new Check[]{pl1.e, m13.e, CheckRule.noVarargsCheck}),
                new CheckGroup(hu1.d, new Check[]{pl1.d}, wd1.u0),
                new CheckGroup(
                        hu1.e,
                        new Check[]{
                                pl1.e,
                                ec2.c,
                                m13.e,
                                CheckRule.noVarargsCheck}),
                new CheckGroup(hu1.s, new Check[]{pl1.e, m13.e, CheckRule.noVarargsCheck}),
                new CheckGroup(hu1.r, new Check[]{pl1.e, m13.d}),
                new CheckGroup(
                        (Collection) ArrayUtils.d0(new so1[]{hu1.n, hu1.o}),
                        new Check[]{pl1.e},
                        wd1.v0),
                new CheckGroup(
                        hu1.t,
                        new Check[]{
                                pl1.e,
                                fc2.c,
                                m13.e,
                                CheckRule.noVarargsCheck}),
                new CheckGroup(
                        null,
                        hu1.m,
                        null,
                        MultiFunction.w0,
                        new Check[]{pl1.e, m13.d})});
    }
}
