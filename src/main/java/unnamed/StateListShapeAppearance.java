/*
 * Builds a shape that depends on view state from an XML selector resource. fromResource fills a
 * StoreHolder through parseStateList, one state spec and one ShapeAppearanceModel per item, and
 * then freezes it into this object. b picks the shape for a view state: the first item that
 * matches, else the first item that matches an empty state set, else the default. a resizes only
 * the default shape.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.Xml;
import android.view.ContextThemeWrapper;

import com.google.android.material.shape.ShapeAppearance;

import dev.pribevia.v2box.R;

import java.io.IOException;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParserException;

public final class StateListShapeAppearance implements ShapeAppearance {
    @Override
    public final ShapeAppearanceModel a(float f) {
        // Only the default shape is resized; the per-state shapes are not touched.
        return this.defaultShape.resized(f);
    }

    @Override
    public final ShapeAppearanceModel b(int[] stateSet) {
        int stateIndex = -1;
        int i = 0;
        // The first match wins, so item order in the XML matters: with items [pressed] then [],
        // the state {pressed, enabled} picks index 0.
        while (i < this.stateCount) {
            if (StateSet.stateSetMatches(
                    this.stateSets[i], stateSet)) {
                stateIndex = i;
                break;
            }
            i++;
        }
        // If no item matches, items are tested against the empty WILD_CARD set instead.
        if (stateIndex < 0) {
            int[] wildCard = StateSet.WILD_CARD;
            for (int j = 0; j < this.stateCount; j++) {
                if (StateSet.stateSetMatches(
                        this.stateSets[j], wildCard)) {
                    stateIndex = j;
                    break;
                }
            }
        }
        ShapeAppearanceModel[] shapes = this.shapes;

        return stateIndex < 0 ? this.defaultShape : shapes[stateIndex];
    }

    @Override
    public final ShapeAppearanceModel[] c() {
        return this.shapes;
    }

    @Override
    public final ShapeAppearanceModel d() {
        return this.defaultShape;
    }

    @Override
    public final boolean e() {
        // True only when the selector has two or more items.
        return this.stateCount > 1;
    }

    /**
     * The arrays may be longer than stateCount; only the first stateCount entries are used.
     */
    public StateListShapeAppearance(StoreHolder holder) {
        this.stateCount = holder.stateCount;
        this.defaultShape = (ShapeAppearanceModel)holder.defaultShape;
        this.stateSets = (int[][])holder.stateSets;
        this.shapes = (ShapeAppearanceModel[])holder.shapes;
    }

    public static StateListShapeAppearance fromResource(Context context, TypedArray attrs, int index) {
        // 0 means the attribute is absent.
        int id = attrs.getResourceId(index, 0);

        if (id == 0) {
            return null;
        } else {
            Resources resources = context.getResources();
            String typeName = resources.getResourceTypeName(id);

            // Only an xml resource is parsed; any other resource type, such as a plain style,
            // gives null.
            if (!Objects.equals(typeName, "xml")) {
                return null;
            } else {
                // The holder works as a growing builder with room for 10 items at first.
                StoreHolder holder = new StoreHolder(8, false);
                holder.defaultShape = new ShapeAppearanceModel();
                holder.stateSets = new int[10][];
                holder.shapes = new ShapeAppearanceModel[10];

                try {
                    XmlResourceParser parser = context.getResources().getXml(id);
                    Throwable failure = null;

                    try {
                        AttributeSet set = Xml.asAttributeSet(parser);

                        int type;
                        do {
                            // Skips ahead to the first START_TAG (2), or stops at END_DOCUMENT
                            // (1).
                            type = parser.next();
                            if (type == 2) {
                                break;
                            }
                        } while(type != 1);

                        if (type == 2) {
                            // A root element other than selector leaves stateCount at 0, so the
                            // method returns null.
                            if (parser.getName().equals("selector")) {
                                parseStateList(holder, context, parser, set, context.getTheme());
                            }
                        } else {
                            throw new XmlPullParserException("No start tag found");
                        }
                    } catch (Throwable error) {
                        failure = error;
                        throw error;
                    } finally {
                        // Closes the parser whatever happens; a failure while closing is added as
                        // suppressed to the original error.
                        if (parser != null) {
                            if (failure != null) {
                                try {
                                    parser.close();
                                } catch (Throwable closeError) {
                                    failure.addSuppressed(closeError);
                                }
                            } else {
                                parser.close();
                            }
                        }

                    }
                } catch (XmlPullParserException | IOException | Resources.NotFoundException ignored) {
                    // Parse and lookup errors are swallowed and the holder's arrays are replaced
                    // with fresh empty ones; other throwables propagate.
                    holder.defaultShape = new ShapeAppearanceModel();
                    holder.stateSets = new int[10][];
                    holder.shapes = new ShapeAppearanceModel[10];
                }

                // A selector with no items gives null.
                return holder.stateCount != 0 ? new StateListShapeAppearance(holder) : null;
            }
        }
    }

    /**
     * Reads the children of the current selector tag until its END_TAG (3) or the end of the
     * document, and adds every item to the holder.
     */
    public static void parseStateList(StoreHolder listAppearance, Context context, XmlResourceParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
        int innerDepth = parser.getDepth() + 1;

        while(true) {
            int type = parser.next();
            if (type == 1) {
                return;
            }

            int depth = parser.getDepth();
            // An end tag shallower than the item depth is the selector's own closing tag.
            if (depth < innerDepth && type == 3) {
                return;
            }

            // Only items that are direct children count; deeper elements are skipped.
            if (type == 2 && depth <= innerDepth && parser.getName().equals("item")) {
                Resources res = context.getResources();
                int[] androidAttrs = StyleableIds.ITEM;
                // Without a theme the attributes are read without theme resolution.
                TypedArray a = theme == null ? res.obtainAttributes(attrs, androidAttrs) : theme.obtainStyledAttributes(attrs, androidAttrs, 0, 0);
                int shapeAppearanceRes = a.getResourceId(0, 0);
                int shapeAppearanceOverlayRes = a.getResourceId(1, 0);
                // Corners that the style does not set default to a 0 absolute size.
                AbsoluteCornerSize defaultCornerSize = new AbsoluteCornerSize(0.0F);
                ContextThemeWrapper styleableContext = new ContextThemeWrapper(context, shapeAppearanceRes);
                if (shapeAppearanceOverlayRes != 0) {
                    // The overlay is applied on top of the shape appearance style with force true,
                    // so its values win.
                    styleableContext.getTheme().applyStyle(shapeAppearanceOverlayRes, true);
                }

                TypedArray appearanceTypedArray = styleableContext.obtainStyledAttributes(StyleableIds.SHAPE_APPEARANCE);
                ShapeAppearanceModel itemAppearance = ShapeAppearanceModel.fromAttributes(appearanceTypedArray, defaultCornerSize).build();
                a.recycle();
                int attributeCount = attrs.getAttributeCount();
                int[] stateSpec = new int[attributeCount];
                int attrCount = 0;

                // Every attribute other than the two shape attributes becomes a state: true gives
                // +id and false gives -id, so state_pressed="true" state_enabled="false" yields
                // [pressed, -enabled].
                for(int i = 0; i < attributeCount; ++i) {
                    int attrRes = attrs.getAttributeNameResource(i);
                    if (attrRes != R.attr.shapeAppearance && attrRes != R.attr.shapeAppearanceOverlay) {
                        stateSpec[attrCount++] = attrs.getAttributeBooleanValue(i, false) ? attrRes : -attrRes;
                    }
                }

                stateSpec = StateSet.trimStateSet(stateSpec, attrCount);
                int stateCount = listAppearance.stateCount;
                // The first item, or any item with no states, becomes the default; a later
                // stateless item replaces an earlier default.
                if (stateCount == 0 || stateSpec.length == 0) {
                    listAppearance.defaultShape = itemAppearance;
                }

                int[][] stateSets = (int[][]) listAppearance.stateSets;
                // When full, the arrays grow by 10: count 10 in a length-10 array becomes length
                // 20.
                if (stateCount >= stateSets.length) {
                    int growSize = stateCount + 10;
                    int[][] newStateSets = new int[growSize][];
                    System.arraycopy(stateSets, 0, newStateSets, 0, stateCount);
                    listAppearance.stateSets = newStateSets;
                    ShapeAppearanceModel[] newShapes = new ShapeAppearanceModel[growSize];
                    System.arraycopy((ShapeAppearanceModel[]) listAppearance.shapes, 0, newShapes, 0, stateCount);
                    listAppearance.shapes = newShapes;
                }

                ((int[][]) listAppearance.stateSets)[stateCount] = stateSpec;
                ((ShapeAppearanceModel[]) listAppearance.shapes)[stateCount] = itemAppearance;
                // stateSets and shapes are parallel: index i in one matches index i in the other.
                ++listAppearance.stateCount;
            }
        }
    }

    public final int stateCount;
    public final ShapeAppearanceModel defaultShape;
    public final int[][] stateSets;
    public final ShapeAppearanceModel[] shapes;
}
