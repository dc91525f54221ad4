/*
 * A script-level object stored as a HashMap from string keys to zzaq values. H tests whether a key
 * is present. t reads a value, giving zzaq.W for an absent key, and j writes one or removes it
 * when given null. f iterates the keys and d copies the object. c, e and h return the fixed values
 * NaN, "[object Object]" and true. equals and hashCode depend only on the map.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzak;
import com.google.android.gms.internal.measurement.zzaq;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ScriptObject implements zzak, zzaq {
    public final HashMap map = new HashMap();

    @Override
    public final boolean H(String str) {
        return this.map.containsKey(str);
    }

    @Override
    public final Double c() {
        return Double.NaN;
    }

    @Override
    public final zzaq d() {
        ScriptObject scriptObject = new ScriptObject();

        for (Map.Entry entry : (Set<Map.Entry>) this.map.entrySet()) {
            // zzak values are stored as the same reference in the copy; only other values are
            // copied through their own d().
            if (entry.getValue() instanceof zzak) {
                scriptObject.map.put((String) entry.getKey(), (zzaq) entry.getValue());
            } else {
                scriptObject.map.put((String) entry.getKey(), ((zzaq) entry.getValue()).d());
            }
        }

        return scriptObject;
    }

    @Override
    public final String e() {
        return "[object Object]";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ScriptObject)) {
            return false;
        } else {
            ScriptObject scriptObject = (ScriptObject) o;
            return this.map.equals(scriptObject.map);
        }
    }

    @Override
    public final Iterator f() {
        Iterator iterator = this.map.keySet().iterator();
        return new ScriptIterator(iterator);
    }

    @Override
    public final Boolean h() {
        return true;
    }

    @Override
    public final int hashCode() {
        return this.map.hashCode();
    }

    @Override
    public final void j(String str, zzaq value) {
        // Removing on null means t then returns zzaq.W for that key instead of null.
        if (value == null) {
            this.map.remove(str);
        } else {
            this.map.put(str, value);
        }
    }

    @Override
    public zzaq k(String str, EvaluationContext context, ArrayList arrayList) {
        // Only "toString" is answered here; any other name goes to ObjectMethods.callMethod as a
        // ScriptString.
        return "toString".equals(str) ? new ScriptString(this.toString()) : ObjectMethods.callMethod(this, new ScriptString(str), context, arrayList);
    }

    @Override
    public final zzaq t(String str) {
        return this.map.containsKey(str) ? (zzaq) this.map.get(str) : zzaq.W;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("{");
        // An empty map gives "{}".
        if (!this.map.isEmpty()) {
            Iterator iterator = this.map.keySet().iterator();

            while (iterator.hasNext()) {
                String str = (String) iterator.next();
                Object[] objArray = new Object[2];
                objArray[0] = str;
                objArray[1] = this.map.get(str);
                stringBuilder.append(String.format("%s: %s,", objArray));
            }

            // Drops the trailing comma: a map holding a→1 and b→2 gives "{a: 1,b: 2}", in HashMap
            // iteration order rather than insertion order.
            stringBuilder.deleteCharAt(stringBuilder.lastIndexOf(","));
        }

        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
