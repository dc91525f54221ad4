/*
 * Holds many unrelated orderings in one Comparator and picks the rule by the integer sortKey fixed
 * at construction. compare casts both arguments to the type that key expects and applies that
 * rule. Keys 0 to 28 each have their own case, and any other key falls to the rectangle ordering
 * in the default branch. The static instances use keys 0 and 22 to 25, and sortRank supplies the
 * kind ranking that key 0 sorts by. Passing objects of a type other than the one the key expects
 * fails with a ClassCastException.
 */
package unnamed;

import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import dev.pribevia.v2box.dto.entities.AssetUrlCache;
import dev.pribevia.v2box.dto.entities.SubscriptionCache;

import java.lang.reflect.Method;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.Comparator;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.reflect.KParameter;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor;

public final class DescriptorComparator implements Comparator {

	public static final DescriptorComparator DESCRIPTOR_ORDER = new DescriptorComparator(0);
	public static final DescriptorComparator PLAYLIST_ORDER = new DescriptorComparator(22);
	public static final DescriptorComparator ASSET_ORDER = new DescriptorComparator(23);
	public static final DescriptorComparator PRIORITY_ORDER = new DescriptorComparator(24);
	public static final DescriptorComparator TIME_ORDER = new DescriptorComparator(25);
	/**
	 * Set once in the constructor and read on every compare call to choose the branch, so any
	 * value outside 0 to 28 gives the rectangle ordering.
	 */
	public final int sortKey;

	public DescriptorComparator(int sortKey) {
		this.sortKey = sortKey;
	}

	/**
	 * Maps a declaration to a rank from 8 down to 0: enum entry 8, constructor 7, property 6 or 5
	 * and function 4 or 3 depending on whether Q1() is null, class 2, type alias 1, anything else
	 * 0. The enum-entry check runs first, so it wins over the instanceof tests below it.
	 */
	public static int sortRank(DeclarationDescriptor declarationDescriptor) {
		if (declarationDescriptor == null) {
			DescriptorKinds.reportNull(36);
			// throw null raises a NullPointerException after reportNull(36) has run, so a null
			// descriptor never gets a rank.
			throw null;
		}
		if (DescriptorKinds.isKind(declarationDescriptor, DeclarationKind.ENUM_ENTRY)) {
			return 8;
		}
		if (declarationDescriptor instanceof ConstructorDescriptor) {
			return 7;
		}
		if (declarationDescriptor instanceof PropertyDescriptor) {
			return ((PropertyDescriptor) declarationDescriptor).Q1() == null ? 6 : 5;
		}
		if (declarationDescriptor instanceof FunctionDescriptor) {
			return ((FunctionDescriptor) declarationDescriptor).Q1() == null ? 4 : 3;
		}
		if (declarationDescriptor instanceof ClassDescriptor) {
			return 2;
		}
		return declarationDescriptor instanceof TypeAliasDescriptor ? 1 : 0;
	}

	@Override
	public final int compare(Object obj, Object obj2) {
		int i = this.sortKey;
		switch (i) {
			case 0:
				DeclarationDescriptor declarationDescriptor = (DeclarationDescriptor) obj;
				DeclarationDescriptor declarationDescriptor2 = (DeclarationDescriptor) obj2;
				// higher rank first, then by name; enum entries keep their order
				int rankDiff = sortRank(declarationDescriptor2) - sortRank(declarationDescriptor);
				// Stays null when the names are equal, and the return turns that into 0.
				Integer descriptorOrder;
				if (rankDiff != 0) {
					// Second rank minus first, so a constructor (7) against a class (2) gives -5
					// and the constructor sorts first.
					descriptorOrder = rankDiff;
				} else if (DescriptorKinds.isKind(declarationDescriptor, DeclarationKind.ENUM_ENTRY) && DescriptorKinds.isKind(declarationDescriptor2, DeclarationKind.ENUM_ENTRY)) {
					descriptorOrder = 0;
				} else {
					DescriptorName name = declarationDescriptor.getName();
					DescriptorName name2 = declarationDescriptor2.getName();
					// Plain String ordering of the name values, so uppercase sorts before
					// lowercase: "Zeta" comes before "alpha".
					int nameOrder = name.value.compareTo(name2.value);
					if (nameOrder != 0) {
						descriptorOrder = nameOrder;
					} else {
						descriptorOrder = null;
					}
				}
				return descriptorOrder != null ? descriptorOrder.intValue() : 0;
			case 1:
				ConfigKey2 configKey = (ConfigKey2) obj;
				long value = configKey.value;
				// Values of 10 or less count as 10000, so 5 sorts after 500 but before 20000,
				// while larger values compare as they are.
				Long firstValue = Long.valueOf(value > 10 ? value : 10000L);
				ConfigKey2 otherConfigKey = (ConfigKey2) obj2;
				long otherValue = otherConfigKey.value;
				return firstValue.compareTo(Long.valueOf(otherValue > 10 ? otherValue : 10000L));
			case 2:
				ConfigKey2 leftKey = (ConfigKey2) obj;
				long leftValue = leftKey.value;
				// 0 becomes 100000 and -1 becomes 120000 before comparing, so 5000, 0 and -1 sort
				// in that order.
				Long leftMapped = Long.valueOf(leftValue == 0 ? 100000L : leftValue == -1 ? 120000L : leftValue);
				ConfigKey2 rightKey = (ConfigKey2) obj2;
				long rightValue = rightKey.value;
				return leftMapped.compareTo(Long.valueOf(rightValue == 0 ? 100000L : rightValue == -1 ? 120000L : rightValue));
			case 3:
				View view = (View) obj;
				WeakHashMap weakHashMap = ViewRegistry.views;
				float z = view.getZ();
				float z2 = ((View) obj2).getZ();
				// Descending by elevation, so the view with the larger getZ() comes first.
				return z > z2 ? -1 : z < z2 ? 1 : 0;
			case 4:
				return ((DiffOperation) obj).position - ((DiffOperation) obj2).position;
			case 5:
				ViewHolderEntry viewHolderEntry = (ViewHolderEntry) obj;
				ViewHolderEntry viewHolderEntry2 = (ViewHolderEntry) obj2;
				RecyclerView recyclerView = viewHolderEntry.recyclerView;
				boolean missingView = recyclerView == null;
				// Entries whose recyclerView is null sort after those that have one.
				if (missingView != (viewHolderEntry2.recyclerView == null)) {
					return missingView ? 1 : -1;
				}
				boolean immediate = viewHolderEntry.immediate;
				// Ties then go to immediate entries first, then to higher velocity (second minus
				// first), then to smaller distance.
				if (immediate != viewHolderEntry2.immediate) {
					return immediate ? -1 : 1;
				}
				int otherVelocity = viewHolderEntry2.velocity;
				int velocity = viewHolderEntry.velocity;
				int velocityDiff = otherVelocity - velocity;
				if (velocityDiff != 0) {
					return velocityDiff;
				}
				int distanceDiff = viewHolderEntry.distance - viewHolderEntry2.distance;
				if (distanceDiff != 0) {
					return distanceDiff;
				}
				return 0;
			case 6:
				// false orders before true, so non-IPv6 addresses come before IPv6 ones. Case 7
				// swaps the arguments to put IPv6 first.
				return Boolean.valueOf(((InetAddress) obj) instanceof Inet6Address).compareTo(Boolean.valueOf(((InetAddress) obj2) instanceof Inet6Address));
			case 7:
				return Boolean.valueOf(((InetAddress) obj2) instanceof Inet6Address).compareTo(Boolean.valueOf(((InetAddress) obj) instanceof Inet6Address));
			case 8:
				return Checks.compareValues(((Method) obj).getName(), ((Method) obj2).getName());
			case 9:
				return Checks.compareValues(((KParameter) obj).getName(), ((KParameter) obj2).getName());
			case 10:
				kotlin.text.a textDefault = TextConstants.DEFAULT;
				Integer visibilityOrder = VisibilityOrder.compare((VisibilityLevel) obj, (VisibilityLevel) obj2);
				return visibilityOrder != null ? visibilityOrder.intValue() : 0;
			case 11:
				// Earliest added time of the cached asset URL first. Case 12 does the same for
				// subscriptions through component2().
				return Long.valueOf(((AssetUrlCache) obj).getAssetUrl().getAddedTime()).compareTo(Long.valueOf(((AssetUrlCache) obj2).getAssetUrl().getAddedTime()));
			case 12:
				return Long.valueOf(((SubscriptionCache) obj).component2().getAddedTime()).compareTo(Long.valueOf(((SubscriptionCache) obj2).component2().getAddedTime()));
			case 13:
				PositionedEntry positionedEntry = (PositionedEntry) obj;
				PositionedEntry positionedEntry2 = (PositionedEntry) obj2;
				return positionedEntry.position - positionedEntry2.position;
			case 14:
				// both targets have the same priority
				Integer fetcherPriority = 0;
				// The value is compared with itself, so this key always reports a tie, and a
				// stable sort such as List.sort keeps the input order.
				return fetcherPriority.compareTo(fetcherPriority);
			case 15:
				// both targets have the same priority
				Integer decoderPriority = 0;
				return decoderPriority.compareTo(decoderPriority);
			case 16:
				// Cases 16 and 17 both order map entries by their Integer key.
				return Checks.compareValues((Integer) ((Map.Entry) obj).getKey(), (Integer) ((Map.Entry) obj2).getKey());
			case 17:
				return Checks.compareValues((Integer) ((Map.Entry) obj).getKey(), (Integer) ((Map.Entry) obj2).getKey());
			case 18:
				return Long.valueOf(((Message) obj).getWhen()).compareTo(Long.valueOf(((Message) obj2).getWhen()));
			case 19:
				return Checks.compareValues(((NamedValue2) obj).key, ((NamedValue2) obj2).key);
			case 20:
				return Checks.compareValues(((NamedValue3) obj).key, ((NamedValue3) obj2).key);
			case 21:
				return Checks.compareValues(((NamedValue) obj).key, ((NamedValue) obj2).key);
			case 22:
				// Float.compare puts -0.0 before 0.0 and NaN after every other score.
				return Float.compare(((ItemRank) obj).score, ((ItemRank) obj2).score);
			case 23:
				return ((ItemRank) obj).rank - ((ItemRank) obj2).rank;
			case 24:
				return Integer.compare(((ItemHolder) obj).item.priority, ((ItemHolder) obj2).item.priority);
			case 25:
				return Long.compare(((TimedValue) obj).timestamp, ((TimedValue) obj2).timestamp);
			case 26:
				byte[] bytes = (byte[]) obj;
				byte[] bytes2 = (byte[]) obj2;
				// Shorter arrays sort first, and the contents are never read.
				return bytes.length - bytes2.length;
			case 27:
				ByteArrayWrapper byteArrayWrapper = (ByteArrayWrapper) obj;
				ByteArrayWrapper byteArrayWrapper2 = (ByteArrayWrapper) obj2;
				int index = 0;
				int index2 = 0;
				// Walks both arrays position by position, comparing the values
				// ByteArrayWrapper.unsigned gives. If every shared position ties, the shorter
				// array sorts first, so {1} comes before {1, 0}.
				while (true) {
					int length = byteArrayWrapper.bytes.length;
					if (index >= length || index2 >= byteArrayWrapper2.bytes.length) {
						return Integer.compare(length, byteArrayWrapper2.bytes.length);
					}
					int byteOrder = Integer.compare(ByteArrayWrapper.unsigned(byteArrayWrapper.byteAt(index)), ByteArrayWrapper.unsigned(byteArrayWrapper2.byteAt(index2)));
					if (byteOrder != 0) {
						return byteOrder;
					}
					index++;
					index2++;
				}
			case 28:
				SizedLong sizedLong = (SizedLong) obj;
				SizedLong sizedLong2 = (SizedLong) obj2;
				int sizeDiff = sizedLong.size - sizedLong2.size;
				// Smaller size first, with value as the tie-breaker.
				return sizeDiff == 0 ? Long.compare(sizedLong.value, sizedLong2.value) : sizeDiff;
			default:
				// Rectangles sort top to bottom, then left to right, then by area.
				RectBounds rectBounds = (RectBounds) obj;
				RectBounds rectBounds2 = (RectBounds) obj2;
				float top = rectBounds.top;
				float top2 = rectBounds2.top;
				if (top < top2) {
					return -1;
				}
				if (top > top2) {
					return 1;
				}
				float left = rectBounds.left;
				float left2 = rectBounds2.left;
				if (left < left2) {
					return -1;
				}
				if (left > left2) {
					return 1;
				}
				// larger area sorts first
				float area = (rectBounds.bottom - top) * (rectBounds.right - left);
				// A 10 by 10 box (area 100) at the same top-left corner sorts before a 5 by 5 box
				// (area 25).
				float area2 = (rectBounds2.bottom - top2) * (rectBounds2.right - left2);
				if (area > area2) {
					return -1;
				}
				if (area < area2) {
					return 1;
				}
				return 0;
		}
	}
}
