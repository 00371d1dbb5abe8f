package rx.functions;

/**
 * 包装一个 6 参数对象.
 * @param <T1>
 *          第一类型参数
 * @param <T2>
 *          第二类型参数
 * @param <T3>
 *          第三类型参数
 * @param <T4>
 *          第四类型参数
 * @param <T5>
 *          第五类型参数
 * @param <T6>
 *          第六类型参数
 * @param <R>
 *          返回类型参数
 */
public interface Func6<T1, T2, T3, T4, T5, T6, R> {
	
	R call(T1 attributeView, T2 constraints, T3 constraints2, T4 dimension, T5 dimension2, T6 constraints3);
}
