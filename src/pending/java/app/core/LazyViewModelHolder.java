/*
 * One class with four unrelated uses, chosen by constructor, and its five Object fields mean
 * different things in each. With a type reference and three SplashActivityAccessor objects, it is
 * a lazy ViewModel that getValue builds and caches. From a ComponentSet, it holds five copied
 * component lists that addToList and addPending extend. From styled text, it splits the text into
 * measured paragraph slices and reports their pending jobs and two lazy floats. With a Function1,
 * it tracks three node sets. Each method works only for the constructor that set up the fields it
 * casts.
 */
package app.core;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import kotlin.Lazy;
import androidx.lifecycle.ViewModel;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.node.DelegatableNode;

public final class LazyViewModelHolder implements MeasurableIntrinsics, Lazy {
    public final Object viewModels;
    public final Object pending;
    public final Object listeners;
    public final Object owner;
    public Object lazyValue;

    /**
     * getValue reads the activity behind each accessor directly instead of calling invoke, so the
     * accessors' kind values are not consulted.
     */
    public LazyViewModelHolder(TypeReference typeReference, SplashActivityAccessor storeAccessor, SplashActivityAccessor factoryAccessor, SplashActivityAccessor extrasAccessor) {
        this.viewModels = typeReference;
        this.pending = storeAccessor;
        this.listeners = factoryAccessor;
        this.owner = extrasAccessor;
    }

    /**
     * Each list is copied, so later addToList and addPending calls extend this holder's lists
     * without touching the ComponentSet.
     */
    public LazyViewModelHolder(ComponentSet components) {
        this.viewModels = new ArrayList(components.interceptors);
        this.pending = new ArrayList(components.mappers);
        this.listeners = new ArrayList(components.keyers);
        this.owner = new ArrayList(components.fetcherFactories);
        this.lazyValue = new ArrayList(components.decoderFactories);
    }

    public LazyViewModelHolder(StyledText text, TextFormat style, List placeholders, ScreenDensity density, FontFamily.Resolver fontResolver) {
        this.pending = text;
        this.listeners = placeholders;
        // owner and lazyValue are lazy values from WidthInitializer kinds 1 and 0, read by
        // getFloatValue and getFloat respectively.
        this.owner = LazyFactory.create(new WidthInitializer(this, 1), 3);
        this.lazyValue = LazyFactory.create(new WidthInitializer(this, 0), 3);
        ParagraphFormat defaultParagraph = style.paragraphFormat;
        StyledText emptyText = StyledTextUtils.EMPTY;
        int length = text.text.length();
        List paragraphStyles = text.paragraphStyles;
        List emptyList = EmptyCollections.LIST;
        if (paragraphStyles == null) {
            paragraphStyles = emptyList;
        }
        // split the text into paragraphs, filling gaps with the default paragraph format
        ArrayList ranges = new ArrayList();
        int styleCount = paragraphStyles.size();
        int index = 0;
        int lastEnd = 0;
        // Styles are expected in ascending, non-overlapping order, and each gap before a style
        // gets the default format. Example: text length 10 with one style at 3..6 gives ranges
        // 0..3 default, 3..6 merged and 6..10 default.
        while (index < styleCount) {
            StyleRange range = (StyleRange) paragraphStyles.get(index);
            ParagraphFormat format = (ParagraphFormat) range.item;
            int start = range.start;
            int end = range.end;
            if (start != lastEnd) {
                ranges.add(new StyleRange(lastEnd, start, defaultParagraph));
            }
            ParagraphFormat merged = defaultParagraph.merge(format);
            ranges.add(new StyleRange(start, end, merged));
            index++;
            lastEnd = end;
        }
        if (lastEnd != length) {
            ranges.add(new StyleRange(lastEnd, length, defaultParagraph));
        }
        // Text with no range at all still gets one empty range, so there is at least one slice.
        if (ranges.isEmpty()) {
            ranges.add(new StyleRange(0, 0, defaultParagraph));
        }
        ArrayList slices = new ArrayList(ranges.size());
        int rangeCount = ranges.size();
        for (int i = 0; i < rangeCount; i++) {
            StyleRange range = (StyleRange) ranges.get(i);
            int start = range.start;
            int end = range.end;
            String paragraphText = start != end ? text.text.substring(start, end) : "";
            List localSpanStyles = StyledTextUtils.localSpanStyles(text, start, end);
            ParagraphFormat format = (ParagraphFormat) range.item;
            if (format.textDirection == Integer.MIN_VALUE) {
                // an unset direction takes the default paragraph's direction
                int defaultDirection = defaultParagraph.textDirection;
                format = new ParagraphFormat(format.textAlign, defaultDirection, format.lineHeight, format.textIndent, format.platformStyle, format.lineHeightStyle, format.lineBreak, format.hyphens, format.textMotion);
            }
            TextFormat paragraphStyle = new TextFormat(style.spanFormat, defaultParagraph.merge(format));
            List spanStyles = localSpanStyles == null ? emptyList : localSpanStyles;
            List allPlaceholders = (List) this.listeners;
            // Only placeholders touching this paragraph are kept. Each must lie fully inside it
            // and is shifted to paragraph-local offsets; for example, 7..8 in paragraph 6..10
            // becomes 1..2. Partial overlap throws.
            ArrayList intersecting = new ArrayList(allPlaceholders.size());
            int placeholderCount = allPlaceholders.size();
            for (int j = 0; j < placeholderCount; j++) {
                Object placeholder = allPlaceholders.get(j);
                StyleRange placeholderRange = (StyleRange) placeholder;
                if (StyledTextUtils.rangesIntersect(start, end, placeholderRange.start, placeholderRange.end)) {
                    intersecting.add(placeholder);
                }
            }
            ArrayList localPlaceholders = new ArrayList(intersecting.size());
            int intersectingCount = intersecting.size();
            int k = 0;
            while (k < intersectingCount) {
                StyleRange placeholderRange = (StyleRange) intersecting.get(k);
                int placeholderStart = placeholderRange.start;
                if (start <= placeholderStart) {
                    int placeholderEnd = placeholderRange.end;
                    if (placeholderEnd <= end) {
                        Object item = placeholderRange.item;
                        localPlaceholders.add(new StyleRange(placeholderStart - start, placeholderEnd - start, item));
                        k++;
                        continue;
                    }
                }
                throw new IllegalArgumentException("placeholder can not overlap with paragraph.");
            }
            ParagraphMeasurer measurer = new ParagraphMeasurer(paragraphText, paragraphStyle, spanStyles, localPlaceholders, fontResolver, density);
            slices.add(new ParagraphSlice(measurer, start, end));
        }
        // viewModels ends up holding the ParagraphSlice list that hasPendingJobs walks.
        this.viewModels = slices;
    }

    public void addToList(UriMapper screen, Class argExtractor) {
        ((ArrayList) this.pending).add(new TypedEntry(screen, argExtractor));
    }

    @Override
    public float getFloatValue() {
        return ((Number) ((Lazy) this.owner).getValue()).floatValue();
    }

    public void addPending(FetcherFactory factory, Class cls) {
        ((ArrayList) this.owner).add(new TypedEntry(factory, cls));
    }

    /**
     * The three set sizes are summed after the add. When set is one of them, the callback fires
     * only when this add took the combined count from zero to one. Example: with all sets empty,
     * the first new node fires it, and a second node gives 2 and does not.
     */
    public void notifyAdded(LinkedHashSet set, DelegatableNode node) {
        if (set.add(node)) {
            if ((((LinkedHashSet) this.pending).size() + ((LinkedHashSet) this.listeners).size() + ((LinkedHashSet) this.owner).size()) == 1) {
                ((Function1) this.viewModels).invoke((PendingCallback) this.lazyValue);
            }
        }
    }

    /**
     * The first call resolves the ViewModel through ViewModelLookup with the activity's store,
     * factory and extras, then caches it in lazyValue. Later calls return the cache, and
     * isInitialized reports whether that has happened.
     */
    @Override
    public Object getValue() {
        ViewModel viewModel = (ViewModel) this.lazyValue;
        if (viewModel == null) {
            ViewModelFactory defaultViewModelProviderFactory = ((SplashActivityAccessor) this.listeners).activity.getDefaultViewModelProviderFactory();
            ViewModelStorage viewModelStore = ((SplashActivityAccessor) this.pending).activity.getViewModelStore();
            viewModel = new ViewModelLookup(viewModelStore, defaultViewModelProviderFactory,
                    ((SplashActivityAccessor) this.owner).activity.getDefaultViewModelCreationExtras()).get(((TypeReference) this.viewModels).getType());
            this.lazyValue = viewModel;
        }
        return viewModel;
    }

    @Override
    public boolean isInitialized() {
        return this.lazyValue != null;
    }

    @Override
    public float getFloat() {
        return ((Number) ((Lazy) this.lazyValue).getValue()).floatValue();
    }

    /**
     * Returns true at the first slice whose intrinsics report pending jobs, and false only after
     * every slice is checked.
     */
    @Override
    public boolean hasPendingJobs() {
        ArrayList arrayList = (ArrayList) this.viewModels;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            if (((ParagraphSlice) arrayList.get(i)).intrinsics.hasPendingJobs()) {
                return true;
            }
        }
        return false;
    }

    /**
     * lazyValue is the PendingCallback that notifyAdded hands to the Function1.
     */
    public LazyViewModelHolder(Function1 function1) {
        this.viewModels = function1;
        this.pending = new LinkedHashSet();
        this.listeners = new LinkedHashSet();
        this.owner = new LinkedHashSet();
        this.lazyValue = new PendingCallback(this, 24);
    }
}
