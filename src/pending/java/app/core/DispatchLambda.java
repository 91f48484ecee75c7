/*
 * Bundles many unrelated zero-argument actions into one class: arity picks a branch in invoke, and
 * target is cast to whatever that branch needs. The branches cover layout-pass bookkeeping,
 * modifier-local invalidation, building factories and descriptors, focus setup, preference and
 * DataStore file checks, and a scan of classpath directories and JAR archives into resource roots.
 * Action branches return Unit.INSTANCE, and producer branches return the object they build. Any
 * Throwable raised inside, including checked IOException and URISyntaxException from the resource
 * scan, leaves unchanged through rethrow.
 */
package app.core;

import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.compose.runtime.State;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.ui.platform.CompositionLocalsKt;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Set;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.Unit;
import okio.Path;
import androidx.navigation.NavBackStackEntry;
import androidx.compose.ui.node.NodeCoordinator;
import okio.FileSystem;
import androidx.compose.ui.modifier.ModifierLocal;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupLayout;

public final class DispatchLambda extends LambdaBase implements ZeroArgFunction {
    /**
     * Chooses the branch that invoke runs; values 0 to 28 each cast target to their own type, and
     * every other value, negative ones included, reaches the default branch.
     */
    public final int arity;
    /**
     * Receiver for the chosen branch; its runtime type must match that branch's cast, or invoke
     * throws ClassCastException.
     */
    public final Object target;

    public DispatchLambda(Object obj, int i) {
        super(0);
        this.arity = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.arity) {
                case 0:
                    ((NoArgAction) this.target).invoke();
                    return Unit.INSTANCE;
                // Child delegates are always flagged dirty on the measure pass, but on the
                // lookahead pass only when that pass is present.
                case 1: {
                    LayoutDelegate layoutDelegate = ((androidx.compose.ui.node.o) this.target).A;
                    layoutDelegate.measurePass.childDelegatesDirty = true;
                    LookaheadPass lookaheadPass = layoutDelegate.lookaheadPass;
                    if (lookaheadPass != null) {
                        lookaheadPass.childDelegatesDirty = true;
                    }
                    return Unit.INSTANCE;
                }
                // Places the children in four ordered sweeps over the vector returned by m().
                // First it snapshots and resets each child's place order, then it clears
                // alignment-line updates, then it places, then it reacts to order changes and
                // publishes the alignment flags. The snapshot must come before placeChildren,
                // because the third sweep compares against previousPlaceOrder.
                case 2: {
                    LayoutNodeChild layoutNodeChild = (LayoutNodeChild) this.target;
                    LayoutDelegate delegate = layoutNodeChild.delegate;
                    androidx.compose.ui.node.o layoutNode = delegate.layoutNode;
                    delegate.nextPlaceOrder = 0;
                    MutableVector m = delegate.layoutNode.m();
                    int i = m.getSize();
                    if (i > 0) {
                        Object[] content = m.getContent();
                        int i2 = 0;
                        do {
                            LayoutNodeChild layoutNodeChild2 = ((androidx.compose.ui.node.o) content[i2]).A.measurePass;
                            // Keeps the old order, then overwrites placeOrder with
                            // Integer.MAX_VALUE, the value the third sweep tests j() against; for
                            // example, a child at order 3 keeps previousPlaceOrder 3 for that
                            // comparison.
                            layoutNodeChild2.previousPlaceOrder = layoutNodeChild2.placeOrder;
                            layoutNodeChild2.placeOrder = Integer.MAX_VALUE;
                            layoutNodeChild2.placedByParent = false;
                            if (layoutNodeChild2.usageByParent == 2) {
                                layoutNodeChild2.usageByParent = 3;
                            }
                            i2++;
                        } while (i2 < i);
                    }
                    // needsUpdate is cleared on every child just before placement, so any true
                    // value afterwards was set during placeChildren; the last sweep copies it into
                    // needsPlacement.
                    MutableVector m2 = layoutNode.m();
                    int i3 = m2.getSize();
                    if (i3 > 0) {
                        Object[] content2 = m2.getContent();
                        int i4 = 0;
                        do {
                            ((androidx.compose.ui.node.o) content2[i4]).A.measurePass.alignmentLines.needsUpdate = false;
                            i4++;
                        } while (i4 < i3);
                    }
                    // Must run between the reset sweeps and the comparison sweep, since both sides
                    // depend on its placement writes.
                    layoutNodeChild.getInnerCoordinator().getMeasureResult().placeChildren();
                    MutableVector m3 = layoutNode.m();
                    int i5 = m3.getSize();
                    if (i5 > 0) {
                        Object[] content3 = m3.getContent();
                        int i6 = 0;
                        do {
                            androidx.compose.ui.node.o child = (androidx.compose.ui.node.o) content3[i6];
                            // B() and q() run on the parent once for each child whose j() differs
                            // from previousPlaceOrder, not once in total. If j() is still
                            // Integer.MAX_VALUE, the child's measure pass is also marked not
                            // placed; for example, previous 2 and now MAX_VALUE triggers both
                            // calls and then markNotPlaced.
                            if (child.A.measurePass.previousPlaceOrder != child.j()) {
                                layoutNode.B();
                                layoutNode.q();
                                if (child.j() == Integer.MAX_VALUE) {
                                    child.A.measurePass.markNotPlaced();
                                }
                            }
                            i6++;
                        } while (i6 < i5);
                    }
                    MutableVector m4 = layoutNode.m();
                    int i7 = m4.getSize();
                    if (i7 > 0) {
                        Object[] content4 = m4.getContent();
                        int i8 = 0;
                        do {
                            AlignmentLinesHolder alignmentLinesHolder = ((androidx.compose.ui.node.o) content4[i8]).A.measurePass.alignmentLines;
                            alignmentLinesHolder.needsPlacement = alignmentLinesHolder.needsUpdate;
                            i8++;
                        } while (i8 < i7);
                    }
                    return Unit.INSTANCE;
                }
                // Relies on measureConstraints already holding the constraints this measure should
                // use.
                case 3: {
                    LayoutDelegate layoutDelegate3 = (LayoutDelegate) this.target;
                    layoutDelegate3.getOuterCoordinator().measure(layoutDelegate3.measureConstraints);
                    return Unit.INSTANCE;
                }
                case 4:
                    return new ListHolder((SaveableStateRegistry) this.target, EmptyValues.INSTANCE);
                case 5:
                    ((LiveTVLambda) this.target).invoke("");
                    return Unit.INSTANCE;
                // Flushes pending modifier-local changes, removals first and then insertions,
                // pairing each node with the key at the same index of its parallel key vector.
                // Consumers are gathered in a HashSet, so a node reached through several keys is
                // updated once, and only after both vectors are drained.
                case 6: {
                    ModifierLocalUpdater updater = (ModifierLocalUpdater) this.target;
                    MutableVector insertedKeys = updater.insertedKeys;
                    MutableVector insertedNodes = updater.insertedNodes;
                    MutableVector removedKeys = updater.removedKeys;
                    updater.invalidated = false;
                    HashSet<CompatNode> toUpdate = new HashSet<>();
                    MutableVector removedNodes = updater.removedNodes;
                    int i9 = removedNodes.getSize();
                    if (i9 > 0) {
                        Object[] content5 = removedNodes.getContent();
                        int i10 = 0;
                        do {
                            androidx.compose.ui.node.o removedNode = (androidx.compose.ui.node.o) content5[i10];
                            ModifierLocal key = (ModifierLocal) removedKeys.getContent()[i10];
                            // A removed pair only invalidates consumers while the head node
                            // reached through z is still attached; detached pairs are simply
                            // dropped by the clears below.
                            if (removedNode.z.head.isAttached()) {
                                ModifierLocalUpdater.invalidateConsumers(removedNode.z.head, key, toUpdate);
                            }
                            i10++;
                        } while (i10 < i9);
                    }
                    // Each node vector is cleared together with its key vector so that indices
                    // stay paired for the next flush.
                    removedNodes.clear();
                    removedKeys.clear();
                    int i12 = insertedNodes.getSize();
                    if (i12 > 0) {
                        Object[] content6 = insertedNodes.getContent();
                        int i11 = 0;
                        do {
                            Modifier.Node modifierNode = (CompatNode) content6[i11];
                            ModifierLocal key2 = (ModifierLocal) insertedKeys.getContent()[i11];
                            if (modifierNode.isAttached()) {
                                ModifierLocalUpdater.invalidateConsumers(modifierNode, key2, toUpdate);
                            }
                            i11++;
                        } while (i11 < i12);
                    }
                    insertedNodes.clear();
                    insertedKeys.clear();
                    // updateConsumer runs after both loops, so a consumer sees removals and
                    // insertions together; HashSet iteration order is unspecified.
                    for (CompatNode compatNode : toUpdate) {
                        compatNode.updateConsumer();
                    }
                    return Unit.INSTANCE;
                }
                case 7:
                    ((ViewModelCallback) this.target).invoke("");
                    return Unit.INSTANCE;
                // The application argument is null when the entry has no context or when its
                // application context is not an Application.
                case 8: {
                    final NavBackStackEntry observerHost = (NavBackStackEntry) this.target;
                    Context hostContext = observerHost.context;
                    Context context = hostContext != null ? hostContext.getApplicationContext() : null;
                    return new SavedStateFactory(context instanceof Application ? (Application) context : null, observerHost, observerHost.getArguments());
                }
                case 9:
                    return ((Seeker) this.target).state;
                case 10:
                    return ((ValueProvider) this.target).compute();
                // Invalidates the layer of the wrapping coordinator; when getWrappedBy$ui_release
                // returns null, nothing happens.
                case 11: {
                    NodeCoordinator nodeCoordinator = ((NodeCoordinator) this.target).getWrappedBy$ui_release();
                    if (nodeCoordinator != null) {
                        nodeCoordinator.invalidateLayer();
                    }
                    return Unit.INSTANCE;
                }
                case 12:
                    ((Function1) this.target).invoke(NodeCoordinator.LAYER_SCOPE);
                    return Unit.INSTANCE;
                // Builds the descriptor named kotlin.Unit of object kind with no element
                // descriptors; the builder lambda gets the serializer together with selector 18.
                case 13:
                    return AppProviderWebView.buildDescriptor("kotlin.Unit", StructureKinds.OBJECT, new SerialDescriptor[0], new DescriptorBuilderLambda((SingletonSerializer) this.target, 18));
                case 14:
                    ((PlayerActionLambda) this.target).invoke();
                    return Unit.INSTANCE;
                case 15:
                    ((Function0) this.target).invoke();
                    return Unit.INSTANCE;
                case 16: {
                    View view = (View) this.target;
                    view.setFocusable(true);
                    view.setFocusableInTouchMode(true);
                    return Unit.INSTANCE;
                }
                // True only when the parent layout coordinates and the popup content size are both
                // non-null; either being null yields false.
                case 17: {
                    PopupLayout popupHostView = (PopupLayout) this.target;
                    return Boolean.valueOf((PopupLayout.access$getParentLayoutCoordinates(popupHostView) == null || popupHostView.getPopupContentSize_bOM6tXw() == null) ? false : true);
                }
                // Compares the text after the last '.' of the produced file's name;
                // settings.preferences_pb is returned unchanged, while settings.pb throws
                // IllegalStateException.
                case 18: {
                    File file = (File) ((Producer) this.target).invoke();
                    String extension = StringUtils.substringAfterLast(file.getName(), '.', "");
                    if (extension.equals("preferences_pb")) {
                        return file;
                    }
                    throw new IllegalStateException(("File extension for file: " + file + " does not match required extension for Preferences file: preferences_pb").toString());
                }
                // Collects resource roots from the class loader. Directory URLs become roots over
                // the system file system. Each JAR found through its manifest is opened once: its
                // central directory is read, entries are filtered, and the result is wrapped as an
                // ArchiveFileSystem rooted at ResourceFiles.ROOT. Any zip format error surfaces as
                // IOException.
                case 19: {
                    ResourceFiles resourceFiles = (ResourceFiles) this.target;
                    ClassLoader classLoader = resourceFiles.loader;
                    FileSystem fileStore = resourceFiles.systemFileSystem;
                    // Only file: URLs become directory roots here; a URL with any other protocol
                    // yields null and is skipped.
                    ArrayList<URL> list = Collections.list(classLoader.getResources(""));
                    ArrayList<ApiResult> arrayList = new ArrayList<>();
                    for (URL url : list) {
                        ApiResult directoryRoot;
                        if (!ObjectsUtil.areEqual(url.getProtocol(), "file")) {
                            directoryRoot = null;
                        } else {
                            String separator = Path.DIRECTORY_SEPARATOR;
                            Path directoryPath = SystemSupport.pathOf(new File(url.toURI()));
                            directoryRoot = new ApiResult(fileStore, directoryPath);
                        }
                        if (directoryRoot != null) {
                            arrayList.add(directoryRoot);
                        }
                    }
                    // JARs are found through their META-INF/MANIFEST.MF URLs; a URL that does not
                    // start with jar:file: or has no '!' adds no root.
                    ArrayList<URL> list2 = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"));
                    ArrayList<ApiResult> arrayList2 = new ArrayList<>();
                    for (URL manifestUrl : list2) {
                        String url2 = manifestUrl.toString();
                        ApiResult archiveRoot = null;
                        if (LongParser.startsWith(url2, "jar:file:", false)) {
                            // Keeps the text between "jar:" and '!'; for example,
                            // jar:file:/lib/app.jar!/META-INF/MANIFEST.MF becomes
                            // file:/lib/app.jar, which is turned into a path.
                            int separatorIndex = StringUtils.indexOf(url2, 6, "!");
                            if (separatorIndex != -1) {
                                String separator = Path.DIRECTORY_SEPARATOR;
                                Path archivePath = SystemSupport.pathOf(new File(URI.create(url2.substring(4, separatorIndex))));
                                FileAccess fileAccess = fileStore.openReadOnly(archivePath);
                                ArchiveFileSystem archive;
                                try {
                                    // A file shorter than 22 bytes is rejected at once; for
                                    // example, size 1000 starts the scan at offset 978.
                                    long eocdOffset = fileAccess.size() - 22;
                                    if (eocdOffset < 0L) {
                                        throw new IOException("not a zip: size=" + fileAccess.size());
                                    }
                                    // The scan covers at most 65536 bytes below the first
                                    // candidate and never goes below 0; with 978 as the start, the
                                    // stop is 0 because 978 - 65536 is negative.
                                    long stopOffset = Math.max(eocdOffset - 65536L, 0L);
                                    EndRecord record = null;
                                    int commentLength = 0;
                                    // Scan backwards for the end-of-central-directory record.
                                    do {
                                        ZipSource eocd = new ZipSource(fileAccess.sourceAt(eocdOffset));
                                        boolean signatureFound;
                                        int diskNumber = 0;
                                        int centralDirectoryDisk = 0;
                                        long entryCount = 0L;
                                        short totalEntries = 0;
                                        try {
                                            // Each candidate is read as a little-endian int and
                                            // matched against the record signature; on a match,
                                            // four 16-bit fields follow and are read unsigned
                                            // through & 0xffff.
                                            signatureFound = eocd.readIntLe() == 101010256;
                                            if (signatureFound) {
                                                diskNumber = eocd.readShortLe() & 0xffff;
                                                centralDirectoryDisk = eocd.readShortLe() & 0xffff;
                                                entryCount = eocd.readShortLe() & 0xffff;
                                                totalEntries = eocd.readShortLe();
                                            }
                                        } catch (Throwable th) {
                                            eocd.close();
                                            throw th;
                                        }
                                        // On no match the scan steps back one byte, and continue
                                        // jumps to the loop condition, so the scan ends once
                                        // eocdOffset falls below stopOffset.
                                        if (!signatureFound) {
                                            eocd.close();
                                            eocdOffset--;
                                            continue;
                                        }
                                        // totalEntries is a signed short, so it is masked before
                                        // the comparison; a count mismatch or a nonzero disk
                                        // number is reported as a spanned archive.
                                        if (entryCount != (totalEntries & 0xffff) || diskNumber != 0 || centralDirectoryDisk != 0) {
                                            eocd.close();
                                            throw new IOException("unsupported zip: spanned");
                                        }
                                        try {
                                            eocd.skip(4L);
                                            // Widened through & 0xffffffffL so that offsets above
                                            // Integer.MAX_VALUE stay positive.
                                            long directoryOffset = eocd.readIntLe() & 0xffffffffL;
                                            commentLength = eocd.readShortLe() & 0xffff;
                                            record = new EndRecord(entryCount, directoryOffset, commentLength);
                                            eocd.readText(commentLength);
                                        } catch (Throwable th) {
                                            eocd.close();
                                            throw th;
                                        }
                                        eocd.close();
                                        // After break, eocdOffset keeps the record's position,
                                        // which the locator lookup below depends on.
                                        break;
                                    } while (eocdOffset >= stopOffset);
                                    if (record == null) {
                                        throw new IOException("not a zip: end of central directory signature not found");
                                    }
                                    // A ZIP64 locator in front of the record replaces its counts and offset.
                                    long locatorOffset = eocdOffset - 20;
                                    // The locator is looked for 20 bytes before the record, and
                                    // only when that position is above 0; otherwise the 32-bit
                                    // values stand.
                                    if (locatorOffset > 0L) {
                                        ZipSource locator = new ZipSource(fileAccess.sourceAt(locatorOffset));
                                        try {
                                            // Without the locator signature nothing is replaced.
                                            // With it, the first int must be 0 and the int after
                                            // the 64-bit offset must be 1, or the archive is
                                            // treated as spanned.
                                            if (locator.readIntLe() == 117853008) {
                                                int c = locator.readIntLe();
                                                long d = locator.readLongLe();
                                                if (locator.readIntLe() != 1 || c != 0) {
                                                    throw new IOException("unsupported zip: spanned");
                                                }
                                                ZipSource zip64Source = new ZipSource(fileAccess.sourceAt(d));
                                                try {
                                                    // A wrong signature at the target offset is reported
                                                    // with the expected and actual values, both in hex.
                                                    int c2 = zip64Source.readIntLe();
                                                    if (c2 != 101075792) {
                                                        throw new IOException("bad zip: expected " + SerialDescriptors.hex(101075792) + " but was " + SerialDescriptors.hex(c2));
                                                    }
                                                    zip64Source.skip(12L);
                                                    int c3 = zip64Source.readIntLe();
                                                    int c4 = zip64Source.readIntLe();
                                                    long d2 = zip64Source.readLongLe();
                                                    // Both ints after the skipped 12 bytes must be 0 and
                                                    // the two 64-bit counts must match, as in the 32-bit
                                                    // check; the 64-bit count and directory offset then
                                                    // replace the record, while commentLength is kept.
                                                    if (d2 != zip64Source.readLongLe() || c3 != 0 || c4 != 0) {
                                                        throw new IOException("unsupported zip: spanned");
                                                    }
                                                    zip64Source.skip(8L);
                                                    long d3 = zip64Source.readLongLe();
                                                    record = new EndRecord(d2, d3, commentLength);
                                                } catch (Throwable th) {
                                                    // On failure, closeFinally gets the source together
                                                    // with the Throwable, which is then rethrown;
                                                    // locator, directory and fileAccess use the same
                                                    // pattern.
                                                    CoroutineBuildersKt.closeFinally(zip64Source, th);
                                                    throw th;
                                                }
                                                zip64Source.close();
                                            }
                                        } catch (Throwable th) {
                                            CoroutineBuildersKt.closeFinally(locator, th);
                                            throw th;
                                        }
                                        locator.close();
                                    }
                                    long j = record.centralDirectoryOffset;
                                    ArrayList arrayList3 = new ArrayList<>();
                                    ZipSource directory = new ZipSource(fileAccess.sourceAt(j));
                                    try {
                                        long j2 = record.entryCount;
                                        // Reads exactly entryCount entries in sequence from the
                                        // directory start; any entry whose local header offset is
                                        // at or past the directory offset fails the whole archive.
                                        for (long n = 0L; n < j2; n++) {
                                            ZipEntryInfo entry = SerialDescriptors.readEntry(directory);
                                            if (entry.offset >= j) {
                                                throw new IOException("bad zip: local file header offset >= central directory offset");
                                            }
                                            Path rootPath = ResourceFiles.ROOT;
                                            // Only entries accepted by SystemSupport.isKept reach
                                            // the index; the rest are read past and dropped.
                                            if (SystemSupport.isKept(entry.path)) {
                                                arrayList3.add(entry);
                                            }
                                        }
                                    } catch (Throwable th) {
                                        CoroutineBuildersKt.closeFinally(directory, th);
                                        throw th;
                                    }
                                    directory.close();
                                    LinkedHashMap index = SerialDescriptors.buildIndex(arrayList3);
                                    archive = new ArchiveFileSystem(archivePath, fileStore, index);
                                } catch (Throwable th) {
                                    CoroutineBuildersKt.closeFinally(fileAccess, th);
                                    throw th;
                                }
                                // fileAccess is closed once the index is built; the
                                // ArchiveFileSystem receives the archive path, the file system and
                                // the index instead.
                                fileAccess.close();
                                Path rootPath = ResourceFiles.ROOT;
                                archiveRoot = new ApiResult(archive, rootPath);
                            }
                        }
                        if (archiveRoot != null) {
                            arrayList2.add(archiveRoot);
                        }
                    }
                    return CollectionUtils.plus(arrayList, arrayList2);
                }
                // Active while the primary interaction is in progress or pressed is true;
                // otherwise active only when pending exists and is running, so a null pending
                // gives false.
                case 20: {
                    InteractionTracker tracker = ((ScrollArea) this.target).tracker;
                    boolean active;
                    if (!tracker.primary.isInProgress() && !(Boolean) tracker.pressed.getValue()) {
                        TaskHandle pending = tracker.pending;
                        active = pending != null && pending.isRunning();
                    } else {
                        active = true;
                    }
                    return active;
                }
                // The value returned by currentValueOf is not used, and the branch returns Unit.
                case 21:
                    SeriesLoader.currentValueOf((KeyScrollNode) this.target, CompositionLocalsKt.getLocalDensity());
                    return Unit.INSTANCE;
                case 22: {
                    AnchorNode anchorNode = (AnchorNode) this.target;
                    return SerialDescriptors.resolve(anchorNode, anchorNode.anchor);
                }
                case 23:
                    ((Producer) this.target).invoke();
                    return Unit.INSTANCE;
                case 24:
                    ((ScrollState) this.target).invoke("");
                    return Unit.INSTANCE;
                case 25:
                    ((PlayerActionLambda) this.target).invoke();
                    return Unit.INSTANCE;
                // Mode 0 is Context.MODE_PRIVATE.
                case 26:
                    return ((SettingsPreferences) this.target).context.getSharedPreferences("cb_player_settings", 0);
                case 27:
                    ((NavigationAction2) this.target).invoke();
                    return Unit.INSTANCE;
                // Returns null while the size is Pixels.UNSPECIFIED or empty; only a usable packed
                // size reaches painter.resolve.
                case 28: {
                    ImageSizer imageSizer = (ImageSizer) this.target;
                    State sizeState = imageSizer.size;
                    if (((Pixels) sizeState.getValue()).packedValue == Pixels.UNSPECIFIED || Pixels.isEmpty(((Pixels) sizeState.getValue()).packedValue)) {
                        return null;
                    }
                    return imageSizer.painter.resolve(((Pixels) sizeState.getValue()).packedValue);
                }
                // Registers the produced file's absolute path in ACTIVE_FILES under LOCK, so the
                // check and the insert happen as one step across threads. A second registration of
                // the same path throws IllegalStateException and leaves the set unchanged, and the
                // path stays registered after this call returns.
                default: {
                    File file2 = (File) ((ZeroArgFunction) ((SessionViewModel) this.target).produceFile).invoke();
                    String absolutePath = file2.getAbsolutePath();
                    synchronized (SessionViewModel.LOCK) {
                        Set activeFiles = SessionViewModel.ACTIVE_FILES;
                        if (activeFiles.contains(absolutePath)) {
                            throw new IllegalStateException(("There are multiple DataStores active for the same file: " + file2 + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).").toString());
                        }
                        activeFiles.add(absolutePath);
                    }
                    return file2;
                }
            }
        } catch (Throwable th) {
            // rethrow always throws, so this throw is never reached; it only lets the catch block
            // end without a return value.
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions (resource lookup, URI parsing, zip reading) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
