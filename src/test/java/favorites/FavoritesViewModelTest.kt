/*
 * Tests FragmentFavoritesViewModel on its own, built with the item repository from the
 * application's SingletonComponent, so its requests go to ServerRule's stub server. Each test runs
 * in runBlocking, so every loadFavorites call is finished before the assertions read itemsLive,
 * endReached, hasItemsLive and loadingState. Each call is passed nextPage(), and after each call
 * itemsLive holds only that page's items.
 */
package favorites

import app.injection.SingletonComponent
import com.app.tgtg.MainApplication
import com.app.tgtg.activities.main.fragments.favorites.FragmentFavoritesViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.ServerRule

@RunWith(RobolectricTestRunner::class)
class FavoritesViewModelTest {
    @get:Rule
    val rule = ServerRule()

    private val viewModel by lazy {
        // generatedComponent is cast to SingletonComponent, so the repository is the one the app
        // wires up.
        val component = (RuntimeEnvironment.getApplication() as MainApplication).generatedComponent() as SingletonComponent
        FragmentFavoritesViewModel(component.itemRepositoryProvider.get())
    }

    /**
     * The !! calls make the test fail if itemsLive is unset or an entry carries no item.
     */
    private fun ids(vm: FragmentFavoritesViewModel) = vm.itemsLive.value!!.content.map { it.item!!.information.itemId }

    @Test
    fun theUsersFavouritesComeFromTheServerAPageAtATime() = runBlocking {
        val favourites = favourites(rule.server, 12)
        viewModel.loadFavorites(viewModel.nextPage())
        // Of 12 favourites, the first page holds f-1 to f-10.
        assertEquals(favourites.take(10), ids(viewModel))
        assertTrue(viewModel.itemsLive.value!!.content.all { it.item!!.favorite })
        assertFalse(viewModel.endReached)
        assertEquals(true, viewModel.hasItemsLive.value)
        viewModel.loadFavorites(viewModel.nextPage())
        // The second page holds only the last two, f-11 and f-12, so the end is reached.
        assertEquals(favourites.drop(10), ids(viewModel))
        assertTrue(viewModel.endReached)
        assertEquals(false, viewModel.loadingState.value)
    }

    @Test
    fun noFavouritesGiveAnEmptyFirstPage() = runBlocking {
        favourites(rule.server, 0)
        viewModel.loadFavorites(viewModel.nextPage())
        assertEquals(emptyList<String>(), ids(viewModel))
        assertEquals(false, viewModel.hasItemsLive.value)
        // An empty first page also counts as the end of the list.
        assertTrue(viewModel.endReached)
    }
}
