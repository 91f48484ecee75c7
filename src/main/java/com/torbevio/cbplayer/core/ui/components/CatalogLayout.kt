package com.torbevio.cbplayer.core.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.core.TvDto
import coil.ImageLoader
import com.cbplayer.wrplay.R

/**
 * The layout of the movie and series catalogues: the top bar with the search, the categories on
 * the left (locked ones behind the parental PIN) and the poster grid of the selected category or
 * of the search; the grid asks for the next page when its last row comes into view.
 */
@Composable
fun <T> CatalogLayout(
    title: String,
    onBack: () -> Unit,
    backgroundUrl: String?,
    imageLoader: ImageLoader,
    categories: List<TvDto>,
    selectedCategoryId: String?,
    lockedCategoryIds: Set<String>,
    onCategory: (TvDto) -> Unit,
    items: List<T>,
    itemKey: (T) -> Any,
    itemTitle: (T) -> String,
    itemImage: (T) -> String?,
    onItemClick: (T) -> Unit,
    isLoading: Boolean,
    hasMore: Boolean,
    onLoadMore: () -> Unit,
    searchQuery: String,
    onSearch: (String) -> Unit,
    searchHint: String,
    searchExample: String,
    emptyText: String,
    error: String?,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        ScreenBackground(backgroundUrl, imageLoader, dim = 0.7f)
        Column(modifier = Modifier.fillMaxSize()) {
            ScreenTopBar(title = title, onBack = onBack) {
                SearchField(searchQuery, onSearch, searchHint, searchExample, modifier = Modifier.width(320.dp))
            }
            Row(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
                LazyColumn(modifier = Modifier.width(240.dp).fillMaxHeight(), contentPadding = PaddingValues(bottom = 24.dp)) {
                    items(categories, key = { it.id }) { category ->
                        CategoryRow(
                            name = category.name,
                            selected = category.id == selectedCategoryId,
                            locked = lockedCategoryIds.contains(category.id),
                            onClick = { onCategory(category) },
                        )
                    }
                }
                Spacer(modifier = Modifier.width(16.dp))
                Box(modifier = Modifier.weight(1f).fillMaxHeight()) {
                    if (items.isEmpty()) {
                        if (isLoading) {
                            CircularProgressIndicator(color = Color.White, modifier = Modifier.align(Alignment.Center))
                        } else {
                            Text(emptyText, color = Color.White.copy(alpha = 0.7f), modifier = Modifier.align(Alignment.Center))
                        }
                    } else {
                        LazyVerticalGrid(
                            columns = GridCells.Adaptive(140.dp),
                            contentPadding = PaddingValues(bottom = 24.dp),
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                            verticalArrangement = Arrangement.spacedBy(12.dp),
                        ) {
                            items(items, key = itemKey) { item ->
                                PosterCard(
                                    title = itemTitle(item),
                                    imageUrl = itemImage(item),
                                    imageLoader = imageLoader,
                                    onClick = { onItemClick(item) },
                                    width = 140.dp,
                                )
                            }
                            if (hasMore) {
                                item {
                                    // Reaching the end of the grid loads the next page.
                                    androidx.compose.runtime.LaunchedEffect(items.size) { onLoadMore() }
                                    CircularProgressIndicator(color = Color.White, modifier = Modifier.padding(24.dp))
                                }
                            }
                        }
                    }
                }
            }
        }
        if (!error.isNullOrBlank()) {
            Text(
                error,
                color = Color.White,
                modifier = Modifier.align(Alignment.BottomCenter).padding(24.dp)
                    .background(Color(0xCCB91C1C), RoundedCornerShape(8.dp)).padding(12.dp),
            )
        }
    }
}

/** The label of the catalogue screens' PIN prompt. */
@Composable
fun categoryPinTitle(): String = stringResource(R.string.settings_pin_label)
