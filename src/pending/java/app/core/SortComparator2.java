/*
 * A single Comparator whose ordering is picked by type. Types 0 to 3, type 6 and the default
 * branch delegate to static compare methods of media classes, while types 4 and 5 are computed
 * here. Each branch casts both arguments, so mixing element kinds throws ClassCastException.
 */
package app.core;

import androidx.media3.common.Format;
import androidx.media3.datasource.cache.CacheSpan;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.exoplayer.dash.BaseUrlExclusionList;
import androidx.media3.exoplayer.dash.manifest.BaseUrl;
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist;
import androidx.media3.exoplayer.trackselection.BaseTrackSelection;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.extractor.metadata.mp4.SlowMotionData;

import java.util.Comparator;

public final class SortComparator2 implements Comparator {
    public final int type;

    public SortComparator2(int type) {
        this.type = type;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int result;
        switch (this.type) {
            case 0:
                result = BaseTrackSelection.o((Format) obj, (Format) obj2);
                return result;
            case 1:
                result = BaseUrlExclusionList.o((BaseUrl) obj, (BaseUrl) obj2);
                return result;
            case 2:
                result = DefaultTrackSelector.b((Integer) obj, (Integer) obj2);
                return result;
            case 3:
                result = HlsMediaPlaylist.Interstitial.o((HlsMediaPlaylist.ClientDefinedAttribute) obj, (HlsMediaPlaylist.ClientDefinedAttribute) obj2);
                return result;
            case 4: {
                ApiResult left = (ApiResult) obj;
                ApiResult right = (ApiResult) obj2;
                // Orders pairs by span length, second minus first. For example, (2, 5) has length
                // 3 and (1, 7) has length 6, giving -3, so the shorter span sorts first.
                return ((Number) left.second).intValue() - ((Number) left.first).intValue() - (((Number) right.second).intValue() - ((Number) right.first).intValue());
            }
            case 5: {
                androidx.compose.ui.node.o leftNode = (androidx.compose.ui.node.o) obj;
                androidx.compose.ui.node.o rightNode = (androidx.compose.ui.node.o) obj2;
                float leftZ = leftNode.A.k.B;
                float rightZ = rightNode.A.k.B;
                // Compares the floats read through A.k.B, and only when they are equal falls back
                // to comparing the ints from j().
                return leftZ == rightZ ? ObjectsUtil.compareInts(leftNode.j(), rightNode.j()) : Float.compare(leftZ, rightZ);
            }
            case 6:
                result = LeastRecentlyUsedCacheEvictor.o((CacheSpan) obj, (CacheSpan) obj2);
                return result;
            // Type 7 and any unlisted type reach this branch.
            default:
                result = SlowMotionData.Segment.o((SlowMotionData.Segment) obj, (SlowMotionData.Segment) obj2);
                return result;
        }
    }
}
