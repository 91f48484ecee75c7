/*
 * One-argument lambda over a zero-argument source, with kind choosing the action. Kind 0 finds the
 * index of a key among a lazy-grid provider's items, kind 1 calls the source when a focus state is
 * active, and kind 2 sets a progress range on semantics from the source's float. Any other kind
 * returns a new Vectors copied from the source. Except in kind 1, the source is called on every
 * invocation, so each result reflects its current value.
 */
package app.core;

import androidx.compose.ui.semantics.SemanticsPropertyKey;

import kotlin.Unit;
import androidx.compose.foundation.lazy.grid.LazyGridItemProvider;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.unit.Density;

public final class MultiActionLambda extends LambdaBase implements Function1 {
    public final int kind;
    public final ZeroArgFunction source;
    
    public MultiActionLambda(ZeroArgFunction source, int kind) {
        super(1);
        this.kind = kind;
        this.source = source;
    }
    
     @Override
     public final Object invoke(Object value) {
         Unit unit = Unit.INSTANCE;

        switch (kind) {
            default: {
                Density scope = (Density)value;            
                // The Density argument only goes through the cast; the result depends solely on
                // the source, e.g. a source Vectors with packed value 5 yields a new Vectors
                // holding 5.
                long checkPx = ((Vectors)source.invoke()).packedValue;
                return new Vectors(checkPx);
            }
            case 0: {            
                LazyGridItemProvider itemProvider = (LazyGridItemProvider)source.invoke();
                int count = itemProvider.getItemCount();
                // A result of -1 means no key matched; the scan stops at the first match, so
                // duplicate keys give the lowest index, e.g. keys a, b, a and value a give 0.
                int foundIdx = -1;
                for (int iIdx = 0; iIdx < count; ++iIdx ) {
                    Object itemKey = itemProvider.getKey(iIdx);
                    // A null key from the provider throws NullPointerException here, since equals
                    // is called on the key.
                    if (itemKey.equals(value)) {
                        foundIdx = iIdx;
                        break;
                    }
                }
                return foundIdx;
            }                
            case 1: {
                if ( ((FocusState)value).isActive() ) {
                    source.invoke();
                }
                return unit;
            }
            case 2: {
                EmptyMarker5 semantics = (EmptyMarker5)value;
                float progress = ((Number)source.invoke()).floatValue();
                // The range is fixed at 0 to 1, so the source must report progress as a fraction,
                // e.g. 0.25 for a quarter.
                ProgressBarRange range = new ProgressBarRange(progress, 
                                            new ValueRange(0.0f, 1.0f));
                OptionsOrBuilder[] properties = SemanticsDelegates.delegatedProperties;
                SemanticsPropertyKey key = ProgressSemantics.RANGE_INFO;
                OptionsOrBuilder property = SemanticsDelegates.delegatedProperties[1];
                // Writes the range into the semantics receiver under ProgressSemantics.RANGE_INFO.
                key.setValue(semantics, property, range);
                return unit;                
            }
        }           
     }
}
