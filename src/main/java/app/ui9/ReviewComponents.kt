/*
 * Renders a place's reviews block: a headline, then a row of the aggregate figures the Review
 * defines, then one column for each visitor review. renderReview lays out the heading and summary
 * row and hands the visitor list to renderReviewList. Both it and renderReviewList draw stars
 * through renderRatingStars. Spacing, typography and colours are read from composition locals
 * during composition. Null aggregate fields are skipped rather than drawn empty, so the summary
 * row can hold anywhere from zero to three items.
 */
@file:JvmName("ReviewComponents")
package app.ui9

import app.screens2.StyledText
import androidx.compose.material3.Icon
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.poi.Review
import app.screens2.VerticalSpacer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.R
import app.theme2.SemanticColorDefaults
import app.theme2.SurfaceStyle
import app.places2.VisitorReview
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun renderReview(review: Review) {
    // The spacer comes before the heading, so the block is set apart from whatever precedes it.
    VerticalSpacer()
    // render title
    val titleText = stringResource(R.string.poi_reviews)
    // The typography is read once here and reused for the summary row, so the heading and the row
    // share one style set.
    val typography = app.theme2.TypographyDefaults.style.current
    val titleStyle = typography.headlineMedium
    val ds = SurfaceStyle.style.current
    StyledText(
        text = titleText,
        modifier = Modifier.padding(top = ds.medium),
        style = titleStyle
    )

    // render every defined section
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = ds.medium), horizontalArrangement = Arrangement.spacedBy(ds.small), verticalAlignment = Alignment.CenterVertically) {
        // average rating
        review.averageRating?.let { avgRatingText ->
            StyledText(
                text = avgRatingText,
                style = typography.bodyMedium
            )
        }
        // number of stars
        review.starsCount?.let { starsCount ->
            renderRatingStars(starsCount.toInt())
        }
        // visitors count
        review.numberOfReviews?.let { reviewsCountText ->
            StyledText(
                text = reviewsCountText,
                color = SemanticColorDefaults.style.current.onTertiary,
                style = typography.bodyMedium
            )
        }
    }
    // display list of visitor reviews
    renderReviewList(review.visitorReviews)
}

/**
 * The default colour is read from the semantic colour local at the call site, so callers can
 * override it as renderReviewList does.
 */
@Composable
fun renderRatingStars(starsNumber : Int, color: Color = app.theme2.SemanticColorDefaults.style.current.tertiary) {
    Row {
        // Exactly five icons are always drawn, and index i is filled when i < starsNumber. For
        // example, 3 gives filled icons at 0, 1 and 2 and outlines at 3 and 4. Zero or a negative
        // value draws five outlines, and 5 or more draws five filled icons.
        repeat(5) { i ->
            Icon(
                painter = if (i<starsNumber) painterResource(R.drawable.star_rate) else painterResource(R.drawable.star_rate_no_fill),
                contentDescription = null,
                tint = color
            )
        }
    }
}

@Composable
fun renderReviewList(reviewList: List<VisitorReview>) {
    // Each review gets its own column, and an empty list draws nothing. The theme locals are read
    // inside the loop body on every pass.
    reviewList.forEach { rev ->
        val semanticColors = app.theme2.SemanticColorDefaults.style.current
        val typography = app.theme2.TypographyDefaults.style.current
        val ds = SurfaceStyle.style.current
        // Only bottom padding is applied, which separates each review from the next.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 0.dp, bottom = ds.medium),
            verticalArrangement = Arrangement.spacedBy(ds.small),
            horizontalAlignment = Alignment.Start
        ) {
            // author name
            StyledText(
                text = rev.authorName,
                color = semanticColors.onTertiary,
                style = typography.bodyMedium
            )
            // rating stars
            renderRatingStars(rev.rating, semanticColors.surface)
            // review text
            rev.text?.let {
                // A review without text still shows its author and stars.
                StyledText(
                    text = it,
                    color = semanticColors.onTertiary,
                    style = typography.bodyMedium
                )
            }
        }
    }
}
