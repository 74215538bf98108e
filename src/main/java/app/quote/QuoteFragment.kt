/*
 * Shows a daily card with a random image, quote and author, today's day, month and weekday, and a
 * riddle. The quote can be swapped once per calendar day. A boolean under a date-stamped key in
 * the "MyPrefs" preferences records the swap, so a new date string starts a fresh, unset flag. The
 * riddle comes from pickQuote at quoteIndex, and showAlternate decides whether its category or its
 * answer is displayed. The tvBtn click goes to NextQuestionClickListener, which receives this
 * fragment.
 */
package app.quote

import android.content.Context.MODE_PRIVATE
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import app.main.databinding.FragmentLingganBinding
import com.renretix.bashfu.R
import common.util.AppContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class QuoteFragment : Fragment() {
    lateinit var rootView: View
    lateinit var binding: FragmentLingganBinding
    /**
     * Index into pickQuote's riddle list; values at or past its size yield an empty triple.
     */
    @JvmField var quoteIndex = 0
    /**
     * When false, the answer view shows the riddle's category (second); when true, it shows the
     * answer (third).
     */
    @JvmField var showAlternate = false
    /**
     * Riddle shown as (question, category, answer); it stays empty until onViewCreated fills it.
     */
    @JvmField var currentQuote: Triple<String, String, String> = Triple("", "", "")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and attachToRoot false, so no layout params from the container
        // are applied to the root view.
        val inflate = inflater.inflate(R.layout.fragment_linggan, null, false)
        binding = FragmentLingganBinding.bind(inflate)
        rootView = binding.root
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val date = Date(System.currentTimeMillis())
        // Formats with the device's default time zone, so the key changes, and the swap limit
        // resets, at local midnight.
        val sdf = SimpleDateFormat("yyyy_MM_dd")
        // One swap per day, tracked under a date-stamped key
        val key = "key_change_" + sdf.format(date)
        // Shows the remaining swaps: (0/1) once today's flag is set, otherwise (1/1), including
        // when the key does not exist yet.
        binding.tvChange.text =
            if (AppContext.context().getSharedPreferences("MyPrefs", MODE_PRIVATE).getBoolean(key, false)) "偷偷换一个(0/1)" else "偷偷换一个(1/1)"
        // Each entry is (image resource, quote text, author), and the list is rebuilt on every
        // view creation.
        val quotes = mutableListOf<Triple<Int, String, String>>()
        quotes.add(
            Triple(
                R.mipmap.module139_bg1,
                "要学会从失败中汲取经验，而不是因失败而气馁。",
                "本杰明·富兰克林"
            )
        )
        quotes.add(
            Triple(
                R.mipmap.module139_bg2,
                "行动是成功的阶梯，只有登上去才能实现梦想。",
                "歌德"
            )
        )
        quotes.add(
            Triple(
                R.mipmap.module139_bg3,
                "每一次失败都是成功的一次尝试，不要停下来，前进的路上有无数次机会等着我们。",
                "爱迪生"
            )
        )
        quotes.add(
            Triple(
                R.mipmap.module139_bg4,
                "做一个让自己骄傲的人，而不是试图让别人感到满意。",
                "杰弗里·班森"
            )
        )
        quotes.add(
            Triple(
                R.mipmap.module139_bg5,
                "人生最大的成就不在于从不跌倒，而在于每次跌倒后都能站起来。",
                "约翰·C·麦克斯韦"
            )
        )
        quotes.add(
            Triple(
                R.mipmap.module139_bg6,
                "不要让自己被过去的失败所束缚，要相信未来的可能性。",
                "佚名"
            )
        )
        quotes.add(
            Triple(
                R.mipmap.module139_bg7,
                "永远不要低估自己的能力，你拥有改变世界的力量。",
                "马拉拉·优素福扎伊"
            )
        )
        quotes.add(
            Triple(
                R.mipmap.module139_bg8,
                "只要努力，没有什么是不可能的。",
                "亚瑟·阿什"
            )
        )
        quotes.add(
            Triple(
                R.mipmap.module139_bg9,
                "失败是通向成功之路上不可或缺的一部分。", " 拿破仑·希尔"
            )
        )
        quotes.add(
            Triple(
                R.mipmap.module139_bg10,
                "最终的胜利属于那些从不轻言放弃的人。",
                "爱因斯坦"
            )
        )
        quotes.add(
            Triple(
                R.mipmap.module139_bg11,
                "梦想不会自己实现，必须靠我们的努力去追求。",
                "罗伯特·基耶萨基"
            )
        )
        quotes.add(
            Triple(
                R.mipmap.module139_bg12,
                "别让昨天的苦难挡住了今天的幸福。",
                "佚名"
            )
        )

        // Draws a random index in 0 until size, here 0..11 for the twelve entries.
        val quote = quotes[(0 until quotes.size).random()]
        binding.ivPic.setImageResource(quote.first)
        binding.tvContent.text = quote.second
        binding.tvAuthor.text = quote.third

        // Each click checks today's flag again, so a second tap on the same day only shows the
        // toast.
        binding.llChange.setOnClickListener {
            if (!AppContext.context().getSharedPreferences("MyPrefs", MODE_PRIVATE).getBoolean(key, false)) {
                // The flag is set before the new quote is drawn, and the draw can pick the quote
                // already shown.
                AppContext.context().getSharedPreferences("MyPrefs", MODE_PRIVATE).edit { putBoolean(key, true) }
                binding.tvChange.text = "偷偷换一个(0/1)"
                val quote = quotes[(0 until quotes.size).random()]
                binding.ivPic.setImageResource(quote.first)
                binding.tvContent.text = quote.second
                binding.tvAuthor.text = quote.third
            } else {
                Toast.makeText(requireContext(), "今天已经用过了呢，明天再来~", Toast.LENGTH_SHORT).show()
            }
        }

        // Day and month come from the same timestamp as the key, each padded to two digits, such
        // as 05 and 03月.
        val day = SimpleDateFormat("dd").format(date)
        binding.tvDay.text = day
        val month = SimpleDateFormat("MM").format(date)
        binding.tvMonth.text = "${month}月"

        val c = Calendar.getInstance()
        // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so subtracting 1 maps Sunday to index
        // 0 "日" and Saturday to 6 "六".
        val index1 = c.get(Calendar.DAY_OF_WEEK)
        val weeks = mutableListOf("日", "一", "二", "三", "四", "五", "六")
        val week = weeks[index1 - 1]
        binding.tvWeek.text = "周${week}"

        // Past the end of the riddle list every text is empty, but tvAnswer is still made visible.
        currentQuote = pickQuote(quoteIndex)
        binding.tvAnswer.visibility = View.VISIBLE
        binding.tvQuestion.text = currentQuote.first
        // The first riddle shows its category; the button reveals its answer, then moves on.
        binding.tvAnswer.text = if (!showAlternate) currentQuote.second else currentQuote.third
        // The listener is given this fragment, whose public quoteIndex, showAlternate and
        // pickQuote it can reach.
        binding.tvBtn.setOnClickListener(NextQuestionClickListener(this))
    }

    // Riddle (question, category, answer) at the given index; empty once past the end
    fun pickQuote(index: Int): Triple<String, String, String> {
        // Rebuilt on every call; it holds 20 riddles, so the valid indices are 0..19.
        val list = mutableListOf<Triple<String, String, String>>()
        list.add(Triple("春节后消费居第一", "【打一成语】", "年过花甲"))
        list.add(Triple("过春节逢生日", "【打一称谓】", "寿星"))
        list.add(Triple("春节三人聚首", "【打一字】", "最"))
        list.add(Triple("半个月亮", "【打一字】", "胖"))
        list.add(Triple("寂寞嫦娥舒广袖", "【打一舞蹈术语】", "水袖"))
        list.add(Triple("春节一天作灯谜", "【打一成语】", "三人成虎"))
        list.add(Triple("度蜜月", "【打一成语】", "花好月圆"))
        list.add(Triple("一朝选在君王侧。", "【打一花名】", "贵妃红"))
        list.add(Triple("春节三日骑马可去", "【打一成语】", "大有人在"))
        list.add(Triple("春节三日去游山", "【打一字】", "仙"))
        list.add(Triple("清风拂面夜", "【打一四字常用语】", "明月清风"))
        list.add(Triple("春节三日西北游", "【打一字】", "仑"))
        list.add(Triple("天堑变通途。", "【打一外国故事片名】", "桥"))
        list.add(Triple("春节三日干在前头", "【打一字】", "金"))
        list.add(Triple("金枕头。", "【打一水果】", "榴莲"))
        list.add(Triple("春节之日到汕头", "【打一山名】", "泰山"))
        list.add(Triple("十五的月亮", "【打一成语】", "正大光明"))
        list.add(Triple("华夏共赏月", "【打一旅游用语】", "观光"))
        list.add(Triple("天天过春节", "【打一成语】", "度日如年"))
        list.add(Triple("春节前营运特点", "【打一成语】", "反客为主"))
        // An index of 20 or more returns three empty strings instead of throwing.
        return if (index < list.size) list[index] else Triple("", "", "")
    }
}
