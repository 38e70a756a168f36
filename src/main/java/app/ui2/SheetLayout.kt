package app.ui2

/**
 * How a sheet lays out its icon content. The icon sheet (BottomSheetContentLambda's case 7) sets
 * the sheet's default and minimum heights for every kind but [NoneLayout] and [CustomLayout].
 */
enum class SheetLayout {
    NoneLayout,
    GridLayout,
    ListLayout,
    CarouselLayout,
    CardLayout,
    TileLayout,
    BannerLayout,
    StackLayout,
    ExpandedLayout,
    CustomLayout,
}
