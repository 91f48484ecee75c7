/*
 * Packs many small one-argument functions into a single class, with invoke dispatching on the kind
 * fixed at construction. A caller gets one either by building an instance with a kind or by taking
 * one of the shared static instances. It then passes one argument whose expected type depends on
 * the kind: a View whose parent or owner tags are read, a network value turned to text, a server
 * entry reduced to a flag or number, a packed size with one axis kept, or inspector info that
 * records a modifier name and properties. Each branch starts by casting its argument, so an
 * argument of the wrong type fails with a ClassCastException.
 */
package app.core;

import androidx.savedstate.SavedStateRegistryOwner;

import android.view.View;
import android.view.ViewParent;

import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;

import com.cbplayer.wrplay.R;
import com.wireguard.config.InetNetwork;
import kotlin.Unit;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Each kind is a separate one-argument function; the shared instances cover kinds 0 to 10, and any
 * kind above 19 falls to the sizeIn inspector branch.
 */
public final class ModifierInspectorLambda extends LambdaBase implements Function1 {
    /**
     * Fixed at construction and never changed; negative values fall to the sizeIn default branch
     * just like values above 19.
     */
    public final int kind;
    
    /**
     * Kinds 0 and 2 both return the parent view, or null when the parent is not a View.
     */
    public static final ModifierInspectorLambda viewParent = new ModifierInspectorLambda(1, 0);
    public static  final ModifierInspectorLambda savedStateOwner = new ModifierInspectorLambda(1, 1);
    public static final ModifierInspectorLambda parentViewAlt = new ModifierInspectorLambda(1, 2);
    public static final ModifierInspectorLambda viewModelStoreOwner = new ModifierInspectorLambda(1, 3);
    /**
     * Kind 4 returns the text form of the network value it is given.
     */
    public static final ModifierInspectorLambda networkName = new ModifierInspectorLambda(1, 4);
    /**
     * Kinds 5 to 10 repeat as two identical triples: not-online flag, priority, and latency.
     */
    public static final ModifierInspectorLambda notFocused = new ModifierInspectorLambda(1, 5);
    public static final ModifierInspectorLambda focusedOrMax = new ModifierInspectorLambda(1, 6);
    public static final ModifierInspectorLambda notFocusedAlt = new ModifierInspectorLambda(1, 7);
    public static final ModifierInspectorLambda focusedOrMaxAlt = new ModifierInspectorLambda(1, 8);
    public static final ModifierInspectorLambda sizeWidth = new ModifierInspectorLambda(1, 9);
    public static final ModifierInspectorLambda sizeHeight = new ModifierInspectorLambda(1, 10);
    
    /**
     * The arity goes to LambdaBase unchanged, and all the shared instances pass 1, matching the
     * single argument invoke takes.
     */
    public ModifierInspectorLambda(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    /**
     * The first argument is ignored and the arity is always 1, so this form needs only the kind.
     */
    public ModifierInspectorLambda(Object unused, int kind) {
        super(1);
        this.kind = kind;
    }
    
    @Override
    public final Object invoke(Object value) {
        // Although the default label is written first, Java still takes it only when no case from
        // 0 to 19 matches.
        switch(kind) {                
            default: {
                InspectorInfo info = (InspectorInfo) value;                
                // Records the sizeIn inspector entry; minHeight and maxHeight are reported as
                // unspecified (NaN).
                info.setName("sizeIn");
                
                ValueElementSequence properties = info.getProperties();
                // The appendDp calls are nested. The inner call gets SizeInDefaults.MIN_WIDTH with
                // the original properties under minWidth, and the outer call gets NaN under
                // minHeight with the sequence the inner call returned.
                ValueElementSequence updated = StringFormats.appendDp(
                                        Float.NaN,
                                        StringFormats.appendDp(
                                            SizeInDefaults.MIN_WIDTH,  
                                            properties, 
                                            "minWidth", 
                                            info
                                        ), 
                                            "minHeight", 
                                            info
                                 );

                // maxWidth takes SizeInDefaults.MAX_WIDTH and is chained onto the sequence
                // returned from the minHeight step.
                ValueElementSequence result = StringFormats.appendDp(
                                        SizeInDefaults.MAX_WIDTH, 
                                        updated,
                                        "maxWidth", 
                                        info
                                );
                
                DpValue wrapperSize = new DpValue(
                                    Float.NaN
                );
                
                // maxHeight is set directly on the last sequence as a DpValue holding NaN, instead
                // of going through appendDp.
                result.set("maxHeight", wrapperSize);
            
                // Returns Unit because this branch only records inspector data.
                return Unit.INSTANCE;
            }
            case 0: {
                // The cast rejects a non-View argument, and a null argument passes the cast but
                // throws once getParent is called.
                View container = (View)value;
                // A parent that is not a View, such as the view root, yields null.
                ViewParent current = container.getParent();

                View result = null;
                if (current instanceof View) {
                    result = (View) current;
                }
                return result;
            }
            case 1: {
                View container = (View)value;
                SavedStateRegistryOwner result = null;
                // Reads the owner from the view tag; a missing or differently typed tag yields
                // null.
                Object tag = container.getTag(R.id.view_tree_saved_state_registry_owner);
                if (tag instanceof SavedStateRegistryOwner) {
                    result = (SavedStateRegistryOwner) tag;
                }
                return result;
            }
            case 2: {
                View container = (View)value;
                ViewParent current = container.getParent();

                View result = null;
                if (current instanceof View) {
                    result = (View) current;
                }
                return result;
            }
            case 3: {
                View container = (View)value;
                ViewModelStoreOwner result = null;
                // Reads the view model store owner tag; a missing tag, or one of another type,
                // gives null.
                Object tag = container.getTag(R.id.view_tree_view_model_store_owner);
                if (tag instanceof ViewModelStoreOwner) {
                    result = (ViewModelStoreOwner) tag;
                }
                return result;
            }
            
            case 4: {
                // A null argument passes the cast and throws at toString.
                InetNetwork network = (InetNetwork) value;
                return network.toString();
            }
            
            case 5: {
                XtreamServerInfo2 entry = (XtreamServerInfo2)value;
                Boolean online = entry.getIsOnline();
                Boolean expected = Boolean.TRUE;
                // True unless online is exactly TRUE, so a null state also counts as not online.
                return !ObjectsUtil.areEqual(online, expected);
            }
            
            case 6: {
                XtreamServerInfo2 entry = (XtreamServerInfo2)value;
                return entry.getPriorityValue();
            }
            
            case 7: {
                XtreamServerInfo2 entry = (XtreamServerInfo2)value;                
                Integer latency = entry.getLatencyValue();
                // A missing latency becomes Integer.MAX_VALUE so such entries sort after every
                // measured one.
                if (latency == null)
                    latency = Integer.MAX_VALUE;
                // Both a measured and a missing latency come back boxed as Integer, so callers
                // always get a non-null value.
                return latency;
            }
            
            case 8: {
                XtreamServerInfo2 entry = (XtreamServerInfo2)value;
                Boolean online = entry.getIsOnline();
                Boolean expected = Boolean.TRUE;
                // Same result as kind 5: online FALSE gives true, online TRUE gives false.
                return !ObjectsUtil.areEqual(online, expected);
            }
            
            case 9: {
                XtreamServerInfo2 entry = (XtreamServerInfo2)value;
                return entry.getPriorityValue();
            }
            
            case 10: {
                XtreamServerInfo2 entry = (XtreamServerInfo2)value;
                Integer latency = entry.getLatencyValue();
                if (latency == null)
                    latency = Integer.MAX_VALUE;
                // Same as kind 7: a latency of 42 returns 42, and a missing one returns
                // 2147483647.
                return latency;
            }
            
            case 11: {
                SizeCompare size = (SizeCompare)value;                
                long packed = size.packedValue;
                long mask = 0x00000000ffffffffL;
                // The low 32 bits hold the second component; the result keeps it and zeroes the
                // first.
                int height = (int)(packed & mask);
                return new SizeCompare(
                                    ButtonTheme.pack(0, height)
                );
            }
            case 12: {
                SizeCompare size = (SizeCompare)value;
                
                long packed = size.packedValue;
                
                // The high 32 bits hold the first component; the result keeps it and zeroes the
                // second.
                int width = (int)(packed >> 32);
                return new SizeCompare(
                                    ButtonTheme.pack(width, 0)
                );
            }                
            // Kinds 13 and 14 repeat kinds 11 and 12 exactly, keeping the low half and the high
            // half respectively.
            case 13: {
                SizeCompare size = (SizeCompare)value;                
                long packed = size.packedValue;
                long mask = 0x00000000ffffffffL;
                int height = (int)(packed & mask);
                return new SizeCompare(
                                    ButtonTheme.pack(0, height)
                );
            }
            case 14: {
                SizeCompare size = (SizeCompare)value;
                
                long packed = size.packedValue;
                
                int width = (int)(packed >> 32);
                return new SizeCompare(
                                    ButtonTheme.pack(width, 0)
                );
            }
            case 15: {
                InspectorInfo info = (InspectorInfo) value;                
                // focusGroup records only a name and adds no properties to the inspector info.
                info.setName("focusGroup");
                return Unit.INSTANCE;
            }
            // Kinds 16 and 17 unbox the argument, which throws on null or a non-number, and return
            // null.
            case 16: {
                ((Number) value).intValue();
                return null;
            }
            case 17: {
                ((Number) value).intValue();
                return null;    
            }                
            // Kind 18 casts its argument to EventArgument, so another type throws, and then
            // returns Unit without using the argument.
            case 18: {
                Unit unit = Unit.INSTANCE;
                EventArgument desc = (EventArgument) value;
                return unit;
            }
            
            case 19: {
                // Always matches.
                Boolean result = Boolean.TRUE;
                // The cast still rejects an argument that is not a MatchCandidate; a null argument
                // passes the cast and also gives TRUE.
                MatchCandidate desc = (MatchCandidate) value;
                return result;
            }
        }
    }
 
}
