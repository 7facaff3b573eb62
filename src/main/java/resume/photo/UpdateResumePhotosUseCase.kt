/*
 * Saves a set of resume photos after making sure they point at web URLs. The input is copied into
 * a mutable list and passed through two Single transformers in order: a local slot-0 photo is
 * uploaded through the profile image use case, then every other photo not matching
 * Patterns.WEB_URL is uploaded through UploadPhotoUseCase. The resulting list goes to the
 * repository, and any failed upload fails the whole Completable.
 */
package resume.photo

import javax.inject.Inject
import android.util.Patterns
import app.resume.ResumeRepository
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import com.dalverex.dayworkapp.domain.user.UploadProfileImageUseCase
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleTransformer

class UpdateResumePhotosUseCase @Inject constructor(
    private val resumeRepository: ResumeRepository,
    private val updateUserProfileImageUseCase: UploadProfileImageUseCase,
    private val uploadUserPhotosUseCase: UploadPhotoUseCase
) : CompletableUseCase<List<PhotoEntity>>() {

    // The photo at index 0 is the profile image; a local one is uploaded and replaced by its remote URL.
    private fun syncPrimaryPhoto() = SingleTransformer<MutableList<PhotoEntity>, MutableList<PhotoEntity>> {
        // A missing slot 0, or one whose URL already matches Patterns.WEB_URL, passes through
        // unchanged; for example, an https address skips the upload.
        it.flatMap { photos ->
            val photo = photos.find { p -> p.photoIndex == 0 }

            if(photo != null && !Patterns.WEB_URL.matcher(photo.photoUrl).matches()) {
                updateUserProfileImageUseCase.invoke(photo.photoUrl)
                    .doOnSuccess {downloadUrl ->
                        photos.removeAll { it.photoIndex == 0 }
                        // The list is changed in place; removeAll drops every slot-0 entry first,
                        // so duplicates in the input collapse into one entry holding the download
                        // URL.
                        photos.add(PhotoEntity(0, downloadUrl))
                    }.flatMap { Single.just(photos) }
            } else {
                Single.just(photos)
            }
        }
    }

    // Uploads the remaining photos that are not yet remote URLs.
    private fun uploadLocalPhotos() = SingleTransformer<MutableList<PhotoEntity>, MutableList<PhotoEntity>> {
        // Slot 0 is filtered out here, so the emitted list holds only the other slots and
        // updatePhotos never receives slot 0; flatMap can also reorder the list by upload
        // completion.
        it.flatMap { photos ->
            Flowable.fromIterable(photos)
                .filter {( it.photoIndex != 0 ) }
                .flatMap { photo ->
                    if( Patterns.WEB_URL.matcher(photo.photoUrl).matches()) {
                        Flowable.just(photo)
                    } else {
                        timber.log.Timber.d("Uploading UserPhotos -> $photo")
                        // Each upload yields a copy of the photo carrying its remote link in place
                        // of the local source.
                        uploadUserPhotosUseCase(photo).toFlowable()
                    }
                }.toList()
        }
    }

    override fun buildUseCase(param: List<PhotoEntity>): Completable {
        // Copying into a mutable list lets syncPrimaryPhoto replace slot 0 without touching the
        // caller's list.
        return Single.just(param.toMutableList())
            .compose(syncPrimaryPhoto())
            .compose(uploadLocalPhotos())
            .flatMapCompletable {
                // Runs only after every upload succeeds; any upload error ends the chain before
                // the repository is called.
                resumeRepository.updatePhotos(it)
            }
    }
}
