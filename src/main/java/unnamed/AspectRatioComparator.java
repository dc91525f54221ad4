/*
 * Orders objects in one of three ways, picked by the constructor that was used. Mode 0 orders
 * aspect ratios by how well a rectangle of that ratio fits a target rectangle. Mode 1 orders
 * ValueRange objects by a RangeScorer's score against a target range. Mode 2 orders script values,
 * using an optional native function. The two Object fields are shared across modes and compare
 * casts them back to suit the mode. computeRect scales a ratio to share one side with the default
 * ratio, and minOverlapArea measures how much of the target a rectangle covers.
 */
package unnamed;

import android.graphics.RectF;
import android.util.Rational;

import com.google.android.gms.internal.measurement.zzaq;

import java.util.Arrays;
import java.util.Comparator;

public final class AspectRatioComparator implements Comparator {
   public final int mode;
   /**
    * Holds the default Rational in mode 0, the RangeScorer in mode 1 and the EvaluationContext in
    * mode 2.
    */
   public final Object defaultRatio;
   /**
    * Holds the target RectF in mode 0, the target ValueRange in mode 1 and the NativeFunction,
    * possibly null, in mode 2.
    */
   public final Object targetBounds;

   public AspectRatioComparator(Rational desiredRatio, Rational defaultRatio) {
      this.mode = 0;
      // A null default falls back to 4:3, so computeRect always has a ratio to scale against.
      defaultRatio = (Rational)(defaultRatio == null ? new Rational(4, 3) : defaultRatio);
      this.defaultRatio = defaultRatio;
      this.targetBounds = this.computeRect(desiredRatio);
   }

   /**
    * Multiplies the smaller width by the smaller height. For 4x3 and 3x3 that is 3 * 3 = 9.
    * Rectangles from computeRect all start at the origin, so this is their overlap.
    */
   public static float minOverlapArea(RectF rectA, RectF rectB) {
      float w = rectA.width();
      if(rectA.width() >= rectB.width()) {
         w = rectB.width();
      }

      float h = rectA.height();
      if(rectA.height() >= rectB.height()) {
         h = rectB.height();
      }

      return w * h;
   }

   /**
    * Example with default 4:3. Ratio 16:9 is wider and gives width 4, height 9 * 4 / 16 = 2.25.
    * Ratio 1:1 is narrower and gives width 1 * 3 / 1 = 3, height 3.
    */
   public RectF computeRect(Rational ratio) {
      Rational defaultRatio = (Rational)this.defaultRatio;
      if(ratio.floatValue() == defaultRatio.floatValue()) {
         return new RectF(0.0F, 0.0F, (float)defaultRatio.getNumerator(), (float)defaultRatio.getDenominator());
      } else if(ratio.floatValue() > defaultRatio.floatValue()) {
         // wider than the default ratio: keep the default width
         return new RectF(0.0F, 0.0F, (float)defaultRatio.getNumerator(), (float)ratio.getDenominator() * defaultRatio.getNumerator() / ratio.getNumerator());
      } else {
         // narrower than the default ratio: keep the default height
         return new RectF(0.0F, 0.0F, (float)ratio.getNumerator() * defaultRatio.getDenominator() / ratio.getDenominator(), (float)defaultRatio.getDenominator());
      }
   }

   @Override
   public final int compare(Object first, Object second) {
      switch(this.mode) {
      case 0:
         Rational firstRatio = (Rational)first;
         Rational secondRatio = (Rational)second;
         RectF targetBounds = (RectF)this.targetBounds;
         // Equal ratios tie before any rectangle is built.
         if(firstRatio.equals(secondRatio)) {
            return 0;
         }

         RectF firstRect = this.computeRect(firstRatio);
         RectF secondRect = this.computeRect(secondRatio);
         boolean firstCovers;
         // A rectangle covers the target when it is at least as wide and at least as tall.
         if(firstRect.width() >= targetBounds.width() && firstRect.height() >= targetBounds.height()) {
            firstCovers = true;
         } else {
            firstCovers = false;
         }

         boolean secondCovers;
         if(secondRect.width() >= targetBounds.width() && secondRect.height() >= targetBounds.height()) {
            secondCovers = true;
         } else {
            secondCovers = false;
         }

         // If both cover, the smaller area sorts first. If only one covers, it sorts first. If
         // neither covers, the one overlapping the target more sorts first.
         if(firstCovers && secondCovers) {
            float firstArea = firstRect.width() * firstRect.height();
            return (int)Math.signum(firstArea - secondRect.width() * secondRect.height());
         }

         if(!firstCovers) {
            return secondCovers?1:-((int)Math.signum(minOverlapArea(firstRect, targetBounds) - minOverlapArea(secondRect, targetBounds)));
         }

         return -1;
      case 1:
         ValueRange firstRange = (ValueRange)first;
         ValueRange secondRange = (ValueRange)second;
         RangeScorer scorer = (RangeScorer)this.defaultRatio;
         ValueRange target = (ValueRange)this.targetBounds;
         float firstScore = scorer.score(firstRange, target);
         // The arguments are swapped, so higher scores sort first.
         return Float.compare(scorer.score(secondRange, target), firstScore);
      default:
         zzaq left = (zzaq)first;
         zzaq right = (zzaq)second;
         NativeFunction function = (NativeFunction)this.targetBounds;
         EvaluationContext context = (EvaluationContext)this.defaultRatio;
         // UndefinedValue sorts after every other value, and two undefined values tie.
         if(left instanceof UndefinedValue) {
            if(!(right instanceof UndefinedValue)) {
               return 1;
            } else {
               return 0;
            }
         } else if(!(right instanceof UndefinedValue)) {
            if(function == null) {
               // Without a function, the operands' e() values are compared with compareTo.
               return left.e().compareTo(right.e());
            }

            // The function receives the pair as a two-item list. The c() value of its result is
            // turned into a double and then truncated, so 0.7 becomes 0 and -1.9 becomes -1.
            return (int)CommonUtils.toDouble(function.call(context, Arrays.asList(new zzaq[]{left, right})).c());
         } else {
            return -1;
         }
      }
   }

   public AspectRatioComparator(RangeScorer normalizedValueChangeListener, ValueRange targetRange) {
      this.mode = 1;
      this.defaultRatio = normalizedValueChangeListener;
      this.targetBounds = targetRange;
   }

   public AspectRatioComparator(NativeFunction nativeFunction, EvaluationContext evaluationContext) {
      this.mode = 2;
      this.targetBounds = nativeFunction;
      this.defaultRatio = evaluationContext;
   }
}
